package com.norbelia.total.activity.express

import com.norbelia.total.activity.goods.GoodsDetailActivity

/**
 * Shows the order it is opened with, as GoodsDetailActivity shows its data.
 */
class ExpressActivity : GoodsDetailActivity()
