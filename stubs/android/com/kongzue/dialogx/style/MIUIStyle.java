// Stand-in for DialogX's MIUIStyle (com.kongzue.dialogx.style, module DialogXMIUIStyle), not served by the registry: the members this app calls.
package com.kongzue.dialogx.style;

/** Hands on to DialogX's built-in MaterialStyle: its layouts, animations and bottom-dialog resources. */
public class MIUIStyle extends MaterialStyle {

    /**
     * Dialogs look like MaterialStyle in this stub, unlike DialogX's MIUIStyle, which has its own
     * MIUI layouts.
     */
    public static MIUIStyle style() {
        return new MIUIStyle();
    }
}
