package com.quasanex.app.huov7.model;

import java.util.List;

/** The notice row of a home list. */
public class TjAdText {
    private List<AdImage> adTextList;

    public TjAdText(List<AdImage> adTextList) {
        this.adTextList = adTextList;
    }

    public List<AdImage> getAdTextList() { return adTextList; }
}
