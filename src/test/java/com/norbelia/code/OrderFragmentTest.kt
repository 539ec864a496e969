/*
 * Tests OrderFragment's list of orders for one device against a local ApiServer. The host is a
 * plain AppCompatActivity and its ANDROID_ID is set to dev-a. show attaches a fragment for one
 * order status. Paging, the empty view, row actions, confirming an order and a failed connection
 * are all checked through the fragment's binding and the activities it starts.
 */
package com.norbelia.code

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norbelia.total.R
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.bean.Goods
import com.norbelia.total.databinding.FragmentOrderBinding
import com.norbelia.total.fragment.OrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** Orders of two devices; this one (dev-a) has nine with status 2 and none with status 1. */
@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {
    private lateinit var server: ApiServer
    /**
     * Built when the test instance is created, so it exists before start writes ANDROID_ID through
     * its content resolver.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun start() {
        // Order 2 points at goods 99, which the goods list lacks. Order 20 shares status 2 but
        // belongs to dev-b, so this device sees only ids 1 to 9.
        val orders = (1..9).map { """{"id":$it,"goods_id":${if (it == 2) 99 else 1},"goods_name":"商品$it","status":2,"device_unique_id":"dev-a"}""" } +
            """{"id":20,"goods_id":1,"goods_name":"别人的","status":2,"device_unique_id":"dev-b"}"""
        // Interpolating the List gives its toString, "[a, b, …]", which is already a valid JSON
        // array.
        server = startServer("""{"orders":$orders,"goods":[{"id":1,"name":"机械键盘","price":"299.00"}]}""")
        Settings.Secure.putString(host.contentResolver, Settings.Secure.ANDROID_ID, "dev-a")
    }

    @After
    fun stop() = server.stop()

    private fun show(status: Int): OrderFragment {
        val fragment = OrderFragment.newInstance(status)
        // commitNow attaches the fragment synchronously, so requireView works as soon as show
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private val OrderFragment.binding get() = FragmentOrderBinding.bind(requireView())

    @Test
    fun loadsThisDevicesOrdersPageByPage() {
        val fragment = show(2)
        // Eight is the page size; the ninth order needs a load-more.
        waitFor { fragment.orders.size == 8 }
        fragment.binding.refreshLayout.whenIdle { autoLoadMore() }
        waitFor { fragment.orders.size == 9 }
        // A page holding one item still gets no "no more data" toast; only the following, empty
        // page brings it.
        assertNull(latestToast())
        fragment.binding.refreshLayout.whenIdle { autoLoadMore() }
        waitFor { latestToast() == "没有更多数据了" }
        // Ids come in order and order 20 of dev-b is absent.
        assertEquals((1L..9L).toList(), fragment.orders.map { it.id })
        assertEquals(View.GONE, fragment.binding.emptyView.visibility)

        fragment.binding.refreshLayout.whenIdle { autoRefresh() }
        // Both the fragment's list and the adapter must be back to one page after a refresh.
        waitFor { fragment.orders.size == 8 && fragment.binding.recyclerView.adapter!!.itemCount == 8 }
    }

    @Test
    fun noOrdersShowTheEmptyView() {
        // This device has no order with status 1.
        val fragment = show(1)
        waitFor { fragment.binding.emptyView.visibility == View.VISIBLE }
    }

    @Test
    fun rowActionsOpenTheirScreensAndConfirm() {
        val fragment = show(2)
        waitFor { fragment.orders.size == 8 }
        val rows = fragment.binding.recyclerView.rows()
        rows[0].performClick()
        // Goods are fetched before the detail screen opens, so the start is awaited.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val goods = shadowOf(host).nextStartedActivity
        // Row 0 has goods_id 1, and the Goods passed in "data" carries that id.
        assertEquals(GoodsDetailActivity::class.java.name to 1L, goods.component!!.className to (goods.getSerializableExtra("data") as Goods).id)
        rows[1].performClick()
        // Row 1's goods 99 is unknown to the server.
        waitFor { latestToast() == "商品不存在" }

        rows[0].findViewById<View>(R.id.btn_express).performClick()
        assertEquals(ExpressActivity::class.java.name to fragment.orders[0], shadowOf(host).nextStartedActivity.let { it.component!!.className to it.getSerializableExtra("data") })
        rows[0].findViewById<View>(R.id.btn_detail).performClick()
        assertEquals(OrderDetailActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        rows[0].findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming moves the order to status 3, both in the list and in the row's status text.
        waitFor { fragment.orders[0].status == 3 }
        assertEquals("状态：3", fragment.binding.recyclerView.rows()[0].findViewById<TextView>(R.id.tv_order_status).text.toString())
        val confirmed = show(3)
        // A new fragment for status 3 loads order 1 from the server, so the confirmation reached
        // it.
        waitFor { confirmed.orders.map { it.id } == listOf(1L) }
    }

    @Test
    fun aFailedCallToastsItsMessage() {
        // Port 1 on loopback is expected to refuse the connection, and the connection error's own
        // message is toasted.
        System.setProperty("api.host", "http://127.0.0.1:1")
        show(2)
        waitFor { latestToast()?.startsWith("Failed to connect") == true }
    }
}
