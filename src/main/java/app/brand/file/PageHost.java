/*
 * Declares what a page host supplies: its context and container, orientation and fullscreen
 * control, and attaching a ViewTarget.
 */
package app.brand.file;

import android.content.Context;
import android.view.ViewGroup;

public interface PageHost {

  Context getContext();

  void setOrientation(int orientation);

  void setFullscreen(boolean fullscreen);

  ViewGroup getContainer();

  void attachView(ViewTarget view);

}
