/*
 * Shows one product group: the group id comes from the launching intent, ProductGroupViewModel
 * loads it, and its LiveData drive the title, an optional topic banner and a paged two-column
 * product grid. initView assigns the lateinit viewModel, adapter, topicImage and
 * gridLayoutManager, which the observers, the item decoration and the span lookup then read.
 * Load-more, retry and reloadData all go back to the view model, whose load state controls both
 * the list footer and the shared loading/failure layout. Bus events and onResume keep the toolbar
 * cart badge's count and its colors current.
 */
package com.pelnelia.android_v2.modules.product.group

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout
import com.pelnelia.android_v2.modules.share.ui.customview.ProductListItemView
import com.pelnelia.android_v2.modules.share.ui.customview.YouMayAlsoLikeItem
import app.spans.ScreenUtils
import com.pelnelia.android_v2.modules.share.ui.rlrecyclerview.MyRLRecyclerView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import core.list.refresh.data.PageList
import core.list.refresh.loading.LoadState
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import app.api.facade.RequestRegistry
import event.BusEvent
import app.navigation.IntentNavigator
import app.image.ImageLoader
import core.shop.app.modules.product.group.ProductGroupAdapter
import core.shop.app.modules.product.group.ProductGroupViewModel

class ProductGroupActivity : BaseActivityKT() {

    private lateinit var viewModel: ProductGroupViewModel

    private lateinit var topicImage: ImageView
    private  lateinit var adapter: ProductGroupAdapter
    private var sideSpace = 0
    private var smallGap = 0
    private var verticalGap = 0
    private var bottomOffset = 0
    private var topOffset = 0

    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Each of these getters calls findViewById on every access, so nothing is cached and every use
     * repeats the lookup.
     */
    private val iv_back: ImageView get() = findViewById(R.id.iv_back)
    private val rl_toolbar_cart_group: RelativeLayout get() = findViewById(R.id.rl_toolbar_cart_group)
    private val rl_toolbar_menu: RelativeLayout get() = findViewById(R.id.rl_toolbar_menu)
    private val recyclerView: MyRLRecyclerView get() = findViewById(R.id.recyclerView)
    private val page_load_fail_layout: PageLoadFailLayout get() = findViewById(R.id.page_load_fail_layout)
    private val iv_top: ImageView get() = findViewById(R.id.iv_top)
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val tv_toolbar_cart_num_point: TextView get() = findViewById(R.id.tv_toolbar_cart_num_point)


    override fun eventArriving(event: BusEvent) {
        when (event.getCode()) {
            // Code 110 rereads the cart count from the cart repository rather than from the event payload.
            110 -> {
                updateCartNum(RequestRegistry.cartRepository.totalQty)

            }
            // The payload is cast straight to Boolean and handed to the badge styling as the
            // logged-in flag, so a non-Boolean payload throws ClassCastException here.
            41 -> {
                val enabled = event.getData() as Boolean

                updateCartBadgeStyle(enabled)

            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_group
    }

    override fun initView() {

        // viewModels() is a lazy delegate, so reading vm on the next line is what creates or
        // fetches the activity-scoped view model.
        val vm: ProductGroupViewModel by viewModels()
        viewModel = vm

        // A missing extra yields -1 and the screen closes before any listener, adapter or observer
        // is set up, leaving the other lateinit fields unassigned.
        val id = intent.getIntExtra("id", -1)
        if (id == -1) {
            finish()
            return
        }
        viewModel.loadGroup(id)


        iv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        rl_toolbar_cart_group.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                IntentNavigator(this@ProductGroupActivity).openCart()

            }
        })
        rl_toolbar_menu.setOnClickListener(ToolBarMenuListener)
        adapter = ProductGroupAdapter(this)

        recyclerView.setLoadMoreEnabled(true, 4)
        recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                vm.loadMore()
            }

        })

        // The banner view is built once up front but only becomes an adapter header when a
        // non-empty topic image URL arrives.
        initTopicImage()

        // Worked spacing at 10dp sides and a 2.5dp small gap: verticalGap is 5dp and bottomOffset
        // is 10 - 5 = 5dp, so the banner's 5dp bottom plus the first row's 5dp top add up to the
        // 10dp side margin.
        sideSpace = Tools.dp2px(this, 10f)
        smallGap = Tools.dp2px(this, 2.5f)
        verticalGap = smallGap * 2
        bottomOffset = sideSpace - verticalGap
        topOffset = Tools.dp2px(this, 10f)

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The decoration tells cells apart by view class: ImageView is the banner header,
                // YouMayAlsoLikeItem gets full side margins, and product cells get the
                // column-dependent gaps set below.
                if (view is ImageView) {
                    outRect.bottom = bottomOffset
                } else if (view is YouMayAlsoLikeItem) {
                    outRect.top = topOffset
                    outRect.left = sideSpace
                    outRect.right = sideSpace
                }

                if (view is ProductListItemView) {
                    // An even span index means the left column: it gets 10dp outside and 2.5dp
                    // inside, the right column mirrors this, so the two inner gaps meet as 5dp,
                    // equal to the vertical gap between rows.
                    if ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex % 2 == 0) {
                        outRect.left = sideSpace
                        outRect.right = smallGap
                    } else {
                        outRect.right = sideSpace
                        outRect.left = smallGap
                    }
                    outRect.top = verticalGap
                }

            }

        })

        gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = gridLayoutManager
        // View type 0 fills one of the two columns. Every other type (banner header,
        // recommendation rows and the like) spans the full width, which keeps the spanIndex parity
        // above meaningful for products.
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (adapter.getItemViewType(position) == 0) {
                    return 1
                }
                return gridLayoutManager.spanCount
            }
        })


        recyclerView.adapter = adapter


        page_load_fail_layout.setOnErrorButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vm.reload()
            }

        })



        // Tools.initListTopView is given the list and the iv_top button, with null for its third
        // argument.
        Tools.initListTopView(this, recyclerView, null, iv_top)



        observeViewModel()

        // The badge style starts from the login state read here, and later changes arrive through
        // bus event 41.
        val instance = RequestRegistry.profileRepository

        updateCartBadgeStyle(instance.isLoggedIn)
    }

    override fun reloadData() {
        viewModel.reload()
    }

    /**
     * The same layout shows the loading view, the load-failure view and the empty result. Hiding
     * it sets GONE, so it takes no space over the list.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            page_load_fail_layout.visibility = View.VISIBLE
            page_load_fail_layout.showLoadingView()
        } else {
            page_load_fail_layout.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()

        // Rereading the repository on every resume updates the badge for cart changes made while
        // this screen was not in the foreground.
        updateCartNum(RequestRegistry.cartRepository.totalQty)

    }

    private fun observeViewModel() {

        observeViewModel(viewModel)

        viewModel.getTitle().observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                // A null or empty title falls back to the generic product_group string.
                if (TextUtils.isEmpty(t)) {
                    tv_title.setText(getString(R.string.product_group))
                } else {
                    tv_title.setText(t)
                }
            }

        })

        viewModel.getTopicImageUrl().observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    // The contains check keeps repeated URL emissions from adding the banner as a
                    // second header. After the first add, a new URL only reloads the image into
                    // the same view.
                    if (!adapter.getHeaderViews().contains(topicImage)) {
                        adapter.addHeaderView(topicImage)
                        adapter.notifyDataSetChanged()
                    }
                    ImageLoader.getInstance().with(this@ProductGroupActivity).load(t, topicImage)
                }
            }

        })

        viewModel.getProducts().observe(this, object : Observer<PageList<Any>> {
            override fun onChanged(t: PageList<Any>?) {
                // Null page lists are ignored, so the adapter keeps showing its previous data.
                if (t != null) {
                    adapter.setData(t)
                }
            }

        })

        viewModel.getLoadState().observe(this, object : Observer<LoadState> {
            override fun onChanged(t: LoadState?) {
                if (t != null) {
                    // A NORMAL state with no items is treated as an empty result and shown through
                    // the failure layout. Every non-null state is still passed to the recycler
                    // view to update its footer.
                    if (t == LoadState.NORMAL) {
                        if (viewModel.isEmpty()) {
                            page_load_fail_layout.visibility =
                                View.VISIBLE
                            page_load_fail_layout.showLoadFailView()
                        }
                    }
                    recyclerView.setRLState(t)
                }
            }

        })
    }

    private fun initTopicImage() {
        topicImage = ImageView(this)
        // The height keeps a 375:132 aspect ratio against the screen width, e.g. 1080 px wide
        // gives 1080 * 132 / 375 = 380.16, truncated to 380 px. FIT_XY then stretches the image to
        // that box.
        val height = (ScreenUtils.getScreenWidth(this).toDouble() * 132 / 375).toInt()
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        topicImage.setLayoutParams(params)
        topicImage.setScaleType(ImageView.ScaleType.FIT_XY)

    }

    /**
     * Only the badge's background and text color change here. Visibility and text are handled
     * separately by updateCartNum.
     */
    private fun updateCartBadgeStyle(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            tv_toolbar_cart_num_point
                .setBackgroundResource(R.drawable.red_oval)
            tv_toolbar_cart_num_point.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            tv_toolbar_cart_num_point
                .setBackgroundResource(R.drawable.gray_opacity_oval)
            tv_toolbar_cart_num_point.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.txt_gray_deep
                )
            )
        }

    }

    private fun updateCartNum(cartNum: Int) {
        // A zero count hides the badge, but its text is still set below, so the badge shows the
        // right value whenever it becomes visible again.
        if (cartNum == 0) {
            tv_toolbar_cart_num_point.visibility = View.GONE
        } else {
            tv_toolbar_cart_num_point.visibility = View.VISIBLE
        }
        tv_toolbar_cart_num_point.text = Tools.getDisplayCartNum(cartNum)

    }
}
