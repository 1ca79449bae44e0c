package com;

/** Base address of the provider's web panel, whose pages some screens show. */
public final class PanelUrl {

    public static String _panelUrl = "";

    private PanelUrl() {}
}
