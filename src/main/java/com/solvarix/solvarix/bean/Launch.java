/*
 * Carries one launch entry's start, end, server time, duration, image, name and link data, exposes
 * it both as public fields and through accessors, and prints every field in toString.
 */
package com.solvarix.solvarix.bean;

public class Launch {

    /**
     * The fields are public, so code may read or write them without the setters, and nothing here
     * checks that start comes before end.
     */
    public long start;
    public long end;
    public String image_url;
    public String name;
    public int launch_id;
    public long server_time;
    public long duration;
    public String link_url;
    public boolean link_able;
    /**
     * Has a setter but no getter, so it is read only through the public field or toString.
     */
    public long diffTime;

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }

    /**
     * Reads the same link_able flag as getLink_able, so the two always agree.
     */
    public boolean isLink_able() {
        return link_able;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLaunch_id(int launch_id) {
        this.launch_id = launch_id;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setLink_able(boolean link_able) {
        this.link_able = link_able;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public int getLaunch_id() {
        return launch_id;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getDuration() {
        return duration;
    }

    public String getLink_url() {
        return link_url;
    }

    public boolean getLink_able() {
        return link_able;
    }

    @Override
    public String toString() {
        // Puts single quotes around each string field, so a null prints as 'null'; diffTime is
        // included although it has no getter.
        return "Launch{" +
            "start=" + start +
            ", end=" + end +
            ", image_url='" + image_url + '\'' +
            ", name='" + name + '\'' +
            ", launch_id=" + launch_id +
            ", server_time=" + server_time +
            ", duration=" + duration +
            ", link_url='" + link_url + '\'' +
            ", link_able=" + link_able +
            ", diffTime=" + diffTime +
            '}';
    }
}
