/*
 * Holds fifteen int constants that a static initializer sets from fixed literals.
 */
package app.resources;

public final class ThemeIds
{
    public static final int themeMain;
    public static final int themeDark;
    public static final int themeLight;
    public static final int themeAccent;
    public static final int themeTitle;
    public static final int themeButton;
    public static final int themeToolbar;
    public static final int themeDialog;
    public static final int themeSheet;
    public static final int themePopup;
    public static final int themeTabs;
    public static final int themeCard;
    public static final int themeList;
    public static final int themeBadge;
    public static final int themeFooter;
    static {
        themeMain = 2131820660;
        themeDark = 2131820651;
        themeLight = 2131820652;
        themeAccent = 2131820653;
        themeTitle = 2131820654;
        themeButton = 2131820656;
        themeToolbar = 2131820655;
        themeDialog = 2131820657;
        themeSheet = 2131820658;
        themePopup = 2131820661;
        themeTabs = 2131820662;
        themeCard = 2131820663;
        themeList = 2131820665;
        themeBadge = 2131820664;
        themeFooter = 2131820666;
    }
}
