/*
 * Swaps ViewPager's private mScroller field for a SwitchableScroller by reflection, so callers can
 * toggle instant page changes through getScroller.
 */
package picture.ui;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller {
  ViewPager viewPager;
  SwitchableScroller scroller;


  public ViewPagerScroller(ViewPager viewpager) {
    this.viewPager = viewpager;
    initScroller();
  }

  private void initScroller() {
    scroller = new SwitchableScroller(viewPager.getContext());

    // If reflection fails, the error is printed and the pager keeps its own scroller.
    try {
      Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
      scrollerField.setAccessible(true);
      scrollerField.set(viewPager, scroller);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public SwitchableScroller getScroller() {
    return scroller;
  }

}
