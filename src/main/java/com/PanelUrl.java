package com;

/** The panel's base address, as the branding set it; screens add their paths to it. */
public final class PanelUrl {

    public static String _panelUrl = "";

    private PanelUrl() {}
}
