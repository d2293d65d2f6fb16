package com.dradenex.nft.common.widget.sheet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Button texts of the bottom sheet, top to bottom. Travels in the dialog's arguments, so the list
 * must be serializable too (ArrayList is).
 */
public class SheetBean implements Serializable {
    private List<String> btns;

    public List<String> getBtns() {
        return btns;
    }

    public void setBtns(List<String> btns) {
        this.btns = btns;
    }
}
