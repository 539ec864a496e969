package com.norbelia.total.activity.order

import com.norbelia.total.activity.goods.GoodsDetailActivity

/**
 * Shows the order it is opened with, as GoodsDetailActivity shows its data.
 */
class OrderDetailActivity : GoodsDetailActivity()
