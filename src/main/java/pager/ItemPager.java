/*
 * Declares moving a pager to a position, optionally with smooth scrolling.
 */
package pager;

public interface ItemPager {

    void setCurrentItem(int position, Boolean smoothScroll);

}
