package com;

/** The panel's base address, set when the app learns it. */
public final class PanelUrl {

    public static String _panelUrl;

    private PanelUrl() {}
}
