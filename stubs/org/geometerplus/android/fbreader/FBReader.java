package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the reader engine's activity. */
public class FBReader extends Activity {
    /** The engine's null check before it uses the reader: a call on a missing reader throws. */
    public void n() {
    }

    /** The reader's content root; its first child is the page view. */
    public ViewGroup 춰() {
        return (ViewGroup) findViewById(android.R.id.content);
    }
}
