/*
 * Bean for one strategy entry, holding type, direction, liquidate, title and desc. The fields
 * start as empty strings or zero, so a missing value reads as empty rather than null.
 * isInfiniteGrid tests only the type, and copyCurrLibrary builds a separate bean with the same
 * values.
 */
package com.solvarix.solvarix.bean;

/**
 * One strategy of the library; infinite grids come in several directions under one type.
 */
public class StrategyLibrary extends Message {
    private String type = "";
    private String direction = "";
    private int liquidate = 0;
    private String title = "";
    private String desc = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getLiquidate() {
        return liquidate;
    }

    public void setLiquidate(int liquidate) {
        this.liquidate = liquidate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Exact, case-sensitive match on "infinite". The direction plays no part.
     */
    public boolean isInfiniteGrid() {
        return "infinite".equals(type);
    }

    /**
     * Copies the fields one by one into a new bean, so later setter calls on either bean leave the
     * other unchanged. The copy's inherited status is not copied and stays 0.
     */
    public StrategyLibrary copyCurrLibrary() {
        StrategyLibrary library = new StrategyLibrary();
        library.setType(type);
        library.setDirection(direction);
        library.setLiquidate(liquidate);
        library.setTitle(title);
        library.setDesc(desc);
        return library;
    }
}
