/*
 * Plain data holder for one move of a car: the source and destination names and the move date, all
 * as Strings.
 */
package com.telnolin.erwang.network.Response;

public class DistCarTailObj {
    /**
     * Names are stored, not ids, so rows cannot be linked back to records by key.
     */
    private String moveout_ew;
    private String movein_ew;
    /**
     * The date is raw text, so sorting it orders it by text, not by date.
     */
    private String move_date;

    public String getMove_date() {
        return move_date;
    }

    public void setMove_date(String move_date) {
        this.move_date = move_date;
    }

    public String getMoveout_ew() {
        return moveout_ew;
    }

    public void setMoveout_ew(String moveout_ew) {
        this.moveout_ew = moveout_ew;
    }

    public String getMovein_ew() {
        return movein_ew;
    }

    public void setMovein_ew(String movein_ew) {
        this.movein_ew = movein_ew;
    }
}
