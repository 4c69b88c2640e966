/*
 * Checks how strategy beans turn raw type, direction, coin and status fields into display data by
 * looking them up in the static CommonData.strategyLibraryList and strategySymbolsList. Helpers
 * build library entries, symbols and items. Tests fill the shared lists, call updateLibrary or
 * updateSymbol, and assert which entry matched and whether the result is a separate object
 * carrying the caller's direction. Because the lists are static, an @After step empties them so no
 * test sees another's entries.
 */
package com.solvarix.solvarix.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.TextView;

import com.solvarix.solvarix.CommonData;
import com.solvarix.solvarix.MainApplication;
import com.solvarix.solvarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrategyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearLists() {
        // Static lists outlive a single test; without clearing them, entries added by one test
        // could match in the next, whatever the run order.
        CommonData.strategyLibraryList.clear();
        CommonData.strategySymbolsList.clear();
    }

    /**
     * liquidate is fixed at 1 so the rank test can check that the value travels into the resolved
     * library.
     */
    private static StrategyLibrary library(String type, String direction, String title) {
        StrategyLibrary library = new StrategyLibrary();
        library.setType(type);
        library.setDirection(direction);
        library.setTitle(title);
        library.setDesc(title + " desc");
        library.setLiquidate(1);
        return library;
    }

    private static StrategySymbol symbol(int coin, int stdCoin) {
        StrategySymbol symbol = new StrategySymbol();
        symbol.setCoin(coin);
        symbol.setStd_coin(stdCoin);
        return symbol;
    }

    /**
     * Order matters to the lookups: index 0 is grid/long, 1 grid/short, 2 infinite/inf_bull and 3
     * infinite/inf_bear.
     */
    private static void loadLibrary() {
        CommonData.strategyLibraryList.add(library("grid", "long", "Grid"));
        CommonData.strategyLibraryList.add(library("grid", "short", "Grid 2"));
        CommonData.strategyLibraryList.add(library("infinite", "inf_bull", "Infinite bull"));
        CommonData.strategyLibraryList.add(library("infinite", "inf_bear", "Infinite bear"));
    }

    private static StrategyItem item(String type, String direction) {
        StrategyItem item = new StrategyItem();
        item.setSymbol("BTC");
        item.setCurrency("JPY");
        item.setType(type);
        item.setDirection(direction);
        return item;
    }

    @Test
    public void nameCombinesPairWithLibraryTitle() {
        // With no library loaded, the name is the pair plus a trailing space and an empty title.
        assertEquals("BTC/JPY ", item("grid", "long").getNameCombination());
        loadLibrary();
        // A grid item with direction "short" still gets "Grid", the first grid entry, so grid
        // types are expected to match on type alone. Infinite types match on direction, and
        // "sideways" or an unknown type finds nothing.
        assertEquals("BTC/JPY Grid", item("grid", "short").getNameCombination());
        assertEquals("BTC/JPY Infinite bear", item("infinite", "inf_bear").getNameCombination());
        assertEquals("BTC/JPY Infinite bull", item("infinite", "inf_bull").getNameCombination());
        assertEquals("BTC/JPY ", item("infinite", "sideways").getNameCombination());
        assertEquals("BTC/JPY ", item("martingale", "long").getNameCombination());
    }

    @Test
    public void statusTextAndColour() {
        // codes and texts are parallel arrays: codes[i] must yield texts[i].
        int[] codes = {0, 1, 2, -1, -2, -3};
        int[] texts = {R.string.strategy_status_initialization, R.string.strategy_status_running,
                R.string.strategy_status_pause, R.string.strategy_status_terminating,
                R.string.strategy_status_terminated, R.string.strategy_status_deleting};
        StrategyItem item = new StrategyItem();
        TextView view = new TextView(context);
        for (int i = 0; i < codes.length; i++) {
            item.setStatus(codes[i]);
            assertEquals(codes[i], item.getStatus());
            assertEquals(context.getString(texts[i]), item.getStatusStr(context));
            // Colours the view by status: only code 1 uses the link colour, and every other code
            // uses the subtitle colour.
            item.setStatus(context, view);
            int colour = codes[i] == 1 ? R.color.text_link : R.color.text_funds_detail_subtitle;
            assertEquals(context.getColor(colour), view.getCurrentTextColor());
        }
        // A code outside the table gives an empty caption rather than an error.
        item.setStatus(5);
        assertEquals("", item.getStatusStr(context));
    }

    @Test
    public void rankResolvesLibraryCopyAndSymbolOnce() {
        StrategyAIRank rank = new StrategyAIRank();
        rank.setStrategy_type("infinite");
        rank.setDirection("inf_bear");
        rank.setCoin(5);
        rank.setToken(2);
        rank.updateLibrary();
        rank.updateSymbol();
        // With both lists empty, both lookups leave null.
        assertNull(rank.getLibrary());
        assertNull(rank.getSymbol());

        loadLibrary();
        CommonData.strategySymbolsList.add(symbol(1, 2));
        CommonData.strategySymbolsList.add(symbol(3, 5));
        CommonData.strategySymbolsList.add(symbol(5, 2));
        rank.updateLibrary();
        rank.updateSymbol();
        StrategyLibrary library = rank.getLibrary();
        // The rank asked for inf_bear yet gets "Infinite bull", the first infinite entry at index
        // 2, with its direction replaced by the rank's own and liquidate kept. The symbol matches
        // coin 5 to coin and token 2 to std_coin, picking (5, 2) and not (3, 5).
        assertEquals("Infinite bull", library.getTitle());
        assertEquals("inf_bear", library.getDirection());
        assertEquals(1, library.getLiquidate());
        // The list entry still says inf_bull, so the rank holds a separate library object, not the
        // shared entry.
        assertEquals("inf_bull", CommonData.strategyLibraryList.get(2).getDirection());
        assertSame(CommonData.strategySymbolsList.get(2), rank.getSymbol());

        // Inserting at index 0 shifts the earlier match to index 3. The new library entry would
        // match infinite first, yet the rank keeps the object it resolved before.
        CommonData.strategyLibraryList.add(0, library("infinite", "inf_bear", "Other"));
        CommonData.strategySymbolsList.add(0, symbol(5, 9));
        rank.updateLibrary();
        rank.updateSymbol();
        assertSame(library, rank.getLibrary());
        assertSame(CommonData.strategySymbolsList.get(3), rank.getSymbol());
    }

    @Test
    public void playbackMatchesInfiniteGridsByDirection() {
        loadLibrary();
        StrategyAiPlayback playback = new StrategyAiPlayback();
        playback.setType("infinite");
        playback.setStrategy_type("infinite");
        playback.setDirection("inf_bear");
        playback.updateLibrary();
        // Unlike the rank, playback matches infinite entries by direction and gets "Infinite bear"
        // from index 3, as a separate object.
        assertEquals("Infinite bear", playback.getLibrary().getTitle());
        assertNotSame(CommonData.strategyLibraryList.get(3), playback.getLibrary());

        StrategyAiPlayback grid = new StrategyAiPlayback();
        grid.setType("grid");
        grid.setStrategy_type("grid");
        grid.setDirection("short-term");
        grid.updateLibrary();
        assertEquals("Grid", grid.getLibrary().getTitle());
        // The grid match takes the first grid entry and overwrites the copy's direction with
        // "short-term", leaving list entry 0 at "long".
        assertEquals("short-term", grid.getLibrary().getDirection());
        assertEquals("long", CommonData.strategyLibraryList.get(0).getDirection());

        grid.setCoin(1);
        grid.setToken(2);
        grid.updateSymbol();
        // An empty symbol list leaves null, and a later call still searches again.
        assertNull(grid.getSymbol());
        CommonData.strategySymbolsList.add(symbol(2, 1));
        CommonData.strategySymbolsList.add(symbol(1, 2));
        grid.updateSymbol();
        // (2, 1) has coin and std_coin reversed, so only (1, 2) at index 1 matches coin 1 and
        // token 2.
        assertSame(CommonData.strategySymbolsList.get(1), grid.getSymbol());
    }

    @Test
    public void strategyItemParsesItsOwnStatus() {
        // Parses with the application's shared Gson to check the status field maps straight onto
        // getStatus.
        StrategyItem item = MainApplication.gson.fromJson("{\"id\":\"9\",\"status\":1}", StrategyItem.class);
        assertEquals(1, item.getStatus());
    }
}
