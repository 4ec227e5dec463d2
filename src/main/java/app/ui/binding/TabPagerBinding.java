/*
 * Inflates the tab_pager layout into an existing parent and binds three required children: a
 * PageLoadFailLayout, a TabLayout and a ViewPager2. The parent is the root, so getRoot returns the
 * caller's view. bind checks each ID in order and throws NullPointerException naming the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

/**
 * 탭 + 페이지 영역 레이아웃 ViewBinding.
 */
public final class TabPagerBinding implements ViewBinding {

    /**
     * The parent given to inflate, or the view given to bind.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final PageLoadFailLayout loadFailLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding(
            @NonNull View rootView,
            @NonNull PageLoadFailLayout loadFailLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.loadFailLayout = loadFailLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * LayoutInflater로 레이아웃을 기존 parent 안에 inflate한 뒤 TabPagerBinding으로 감싼다.
     *
     * @param inflater LayoutInflater
     * @param parent 기존 레이아웃의 부모 뷰
     * @return 생성된 TabPagerBinding
     * @throws NullPointerException parent가 null일 때 발생
     */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Runtime guard, since @NonNull is not enforced. It fails before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views attach to parent because the two-argument inflate attaches whenever parent is
        // non-null. bind then searches parent.
        inflater.inflate(R.layout.tab_pager, parent);
        return bind(parent);
    }

    /**
     * 루트 뷰에서 필수 자식 뷰를 찾아 바인딩을 만든다. 하나라도 없으면 NullPointerException을 던진다.
     */
    @NonNull
    public static TabPagerBinding bind(@NonNull View root) {
        // The order decides which ID is reported when several are missing. id is reused so the
        // message matches.
        int id = R.id.page_load_fail_layout;
        PageLoadFailLayout loadFailLayout = ViewBindings.findChildViewById(root, id);
        if (loadFailLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.view_pager;
        ViewPager2 pager = ViewBindings.findChildViewById(root, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root is passed uncast, so any View type is accepted as root.
        return new TabPagerBinding(root, loadFailLayout, tabLayout, pager);
    }
}
