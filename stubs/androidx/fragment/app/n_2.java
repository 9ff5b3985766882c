// Stand-in: alias of androidx.fragment.app.FragmentPagerAdapter (AndroidX fragment 1.1.0).
package androidx.fragment.app;

public abstract class n_2 extends FragmentPagerAdapter {

    public n_2(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment a(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }
}
