/*
 * Shows a paged list of orders filtered by the index argument given to newInstance. onStart builds
 * the adapter, wires its item callbacks and the refresh layout, then starts a first reset load.
 * loadOrders asks the shared activity view model for one page and appends the result to orders,
 * and advances page only when a non-empty page arrives. Pull-to-refresh resets page and the list,
 * while load-more asks for the current page number. Item actions either open another activity with
 * the order or goods as an extra, or confirm the order through the view model and update the row
 * in place.
 */
package com.norbelia.total.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelia.total.R
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.adapter.rv.OrderAdapter
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.databinding.FragmentOrderBinding
import com.norbelia.total.utils.DeviceIdUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import toast.ToastUtils
import java.util.LinkedHashMap

/**
 * 订单Fragment,用于展示订单列表
 *
 */
class OrderFragment : Fragment() {

    // 适配器，用于填充列表数据
    lateinit var adapter: OrderAdapter
    /**
     * Assigned in onCreateView; every other method here reads it, so none of them may run before
     * that.
     */
    lateinit var binding: FragmentOrderBinding
    /**
     * 获取订单数据
     * @param reset 是否重置页数
     * @param refreshing 是否刷新
     */
    private fun loadOrders(reset: Boolean, refreshing: Boolean) {
        // A reset starts again from page 1 and empties the list before the request, so the
        // callback appends to an empty list.
        if (reset) {
            page = 1
            orders.clear()
        }
        val deviceId = DeviceIdUtils.getDeviceUniqueId(requireContext())
        val index = requireArguments().getInt("index")
        // The request body has the shape {search: {query_status: index}, page, device_unique_id};
        // for example, newInstance(2) on a fresh load sends query_status 2 with page 1.
        val search = LinkedHashMap<String, Any>()
        search["query_status"] = index
        val params = LinkedHashMap<String, Any>()
        params["search"] = search
        params["page"] = page
        params["device_unique_id"] = deviceId
        viewModel.getAllOrder(params, { newOrders ->
            if (newOrders.isEmpty()) {
                // An empty page ends a refresh as failed but marks load-more as having no more
                // data; here only resetNoMoreData in initRefresh clears that mark.
                if (refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // When nothing has loaded at all, the empty view slides in; otherwise the existing
                // rows stay and only a toast is shown.
                if (orders.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyView.startAnimation(AnimationUtils.loadAnimation(requireContext(), android.R.anim.slide_in_left)
                        .apply { interpolator = OvershootInterpolator() })
                } else {
                    ToastUtils.showMessageRes(R.string.no_more_data)
                }
                // The list is still passed to the adapter so that a reset which cleared orders
                // shows as an empty list.
                adapter.setData(orders)
                return@getAllOrder
            }

            orders.addAll(newOrders)
            // Advancing only after a non-empty result means the next load-more asks for the
            // following page; for example, after pages 1 and 2 load, page is 3.
            page++
            adapter.setData(orders)
            binding.emptyView.visibility = View.GONE
            if (refreshing) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }, {
            // An error ends the request the same way as an empty page, but it leaves the current
            // list and page unchanged.
            if (refreshing) {
                binding.refreshLayout.finishRefresh(false)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            ToastUtils.showMessage(it)
        })

    }

    // 页码
    var page: Int = 1
    // 数据列表
    val orders: ArrayList<GoodsOrder> = arrayListOf()

    // 获取AGGoodsViewModel
    val viewModel: AGGoodsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * 绑定监听
     */
    private fun bindListeners() {
        // 设置item点击监听
        adapter.setOnItemClickListener { _, item ->
            viewModel.queryGoodsDetail(item.goods_id, {
                // An id of 0 takes the message branch instead of opening the goods detail screen.
                if (it.main.id == 0L) {
                    ToastUtils.showMessage(getString(R.string.goods_not_found))
                } else {
                    val intent = Intent(requireContext(), GoodsDetailActivity::class.java)
                    intent.putExtra("data", it.main)
                    startActivity(intent)
                }
            }, {
                ToastUtils.showMessage(it)
            })
        }
        // 设置item确认监听
        adapter.setOnConfirmListener { _, item ->
            val deviceId = DeviceIdUtils.getDeviceUniqueId(requireContext())
            viewModel.confirmOrder(item.id, deviceId, {
                // The status is changed on the local item and the whole list is redrawn, with no
                // reload from the server.
                item.status = 3
                adapter.notifyDataSetChanged()
            }, {
                ToastUtils.showMessage(it)
            })
        }


        // 设置item查看物流监听
        adapter.setOnExpressListener { _, item ->
            val intent = Intent(requireContext(), ExpressActivity::class.java)
            // The order object itself goes into the intent, so GoodsOrder must match one of the
            // Serializable or Parcelable putExtra overloads.
            intent.putExtra("data", item)
            startActivity(intent)
        }

        // 设置item订单详情监听
        adapter.setOnDetailListener { _, item ->
            val intent = Intent(requireContext(), OrderDetailActivity::class.java)
            intent.putExtra("data", item)
            startActivity(intent)
        }
    }

    private fun initViews() {
        // This runs from onStart, so each return to the started state builds a new adapter, binds
        // the listeners again and reloads from page 1.
        adapter = OrderAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        bindListeners()
        initRefresh()

    }

    // 初始化刷新和加载
    private fun initRefresh() {
        // Clears any no-more-data state left by an earlier load-more before load-more is enabled
        // again.
        binding.refreshLayout.resetNoMoreData()
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener { loadOrders(false, false) }
        binding.refreshLayout.setOnRefreshListener { loadOrders(true, true) }
        // The first load uses the refresh path, so an empty first page ends as a failed refresh
        // and shows the empty view.
        loadOrders(true, true)
    }

    override fun onStart() {
        super.onStart()
        initViews()
    }

    companion object {
        fun newInstance(index: Int) = OrderFragment().apply {
            arguments = Bundle().apply {
                // loadOrders reads this value back and sends it as query_status.
                putInt("index", index)
            }
        }
    }
}
