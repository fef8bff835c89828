/*
 * Loads the option lists for an order-product filter screen: categories, brands, product models,
 * levels and statuses. Each public load method takes a query map and a numeric tag, and the tag
 * picks which fetch supplies the data. Tags 1, 4 and 5 share the order-detail fetches, 2 uses the
 * package-detail fetches and 3 uses the all-products fetches. Every private loader wraps its fetch
 * with flowAsRxjava, applies RxUtil.io_main_map(), adds the subscription to the inherited
 * disposables and reports to the view through a success or failure callback. The map is passed
 * through unchanged, except that brand and model results read categoryId or brandId back out of it
 * to tell the view which parent the list belongs to.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.framelibrary.extension.toArrayList
import com.qualador.opt.buyer.orderproduct.contracts.OrderProductsFilterContract
import com.qualador.opt.buyer.orderproduct.models.OrderProductBrandModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductTypeModel
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

/**
 * Presenter for OrderProductsFilterContract.View. Every callback reads the view through
 * mViewReference, and when the reference or what it holds is null, the result or error is dropped
 * without notice.
 */
class OrderProductsFilterPresenter : DefaultDisposablePresenterImpl<OrderProductsFilterContract.View>(),
    OrderProductsFilterContract.Presenter {
    /**
     * Tags outside 1 to 5 match no branch, so the call does nothing and the view gets neither a
     * success nor a failure callback.
     */
    override fun loadCategory(map: Map<String, Any?>, tag: Int) {
        when (tag) {
            1, 4, 5 -> {
                doLoadOrderDetailCategory(map)
            }
            2 -> {
                doLoadPackageDetailCategory(map)
            }
            3 -> {
                doLoadMyAllProductsCategory(map)
            }
        }
    }

    /**
     * Uses the same tag routing as loadCategory. The map is expected to carry categoryId, which
     * the success callback passes back to the view with the brand list.
     */
    override fun loadBrand(map: Map<String, Any?>, tag: Int) {
        when (tag) {
            1, 4, 5 -> {
                doLoadOrderDetailBrand(map)
            }
            2 -> {
                doLoadPackageDetailBrand(map)
            }
            3 -> {
                doLoadMyAllProductsBrand(map)
            }
        }
    }

    /**
     * Uses the same tag routing. The map's brandId is passed back to the view together with the
     * resulting model list.
     */
    override fun loadProductType(map: Map<String, Any?>, tag: Int) {
        when (tag) {
            1, 4, 5 -> {
                doLoadOrderDetailModel(map)
            }
            2 -> {
                doLoadPackageDetailModel(map)
            }
            3 -> {
                doLoadMyAllProductsModel(map)
            }
        }
    }

    /**
     * Uses the same tag routing as the other loaders, and the level list reaches the view through
     * one shared pair of callbacks whatever the tag.
     */
    override fun loadLevel(map: Map<String, Any?>, tag: Int) {
        when (tag) {
            1, 4, 5 -> {
                doLoadOrderDetailLevel(map)
            }
            2 -> {
                doLoadPackageDetailLevel(map)
            }
            3 -> {
                doLoadMyAllProductsLevel(map)
            }
        }
    }

    /**
     * Only tags 1 and 3 have a status source. For tags 2, 4 and 5 the call does nothing, so a
     * caller waiting for a status callback for those tags never receives one.
     */
    override fun loadOrderProductStatus(map: Map<String, Any?>, tag: Int) {
        when (tag) {
            1 -> {
                doLoadOrderDetailStatus(map)
            }
            3 -> {
                doLoadMyAllProductsStatus(map)
            }
        }
    }

    /**
     * Fetches order-detail categories. Both outcomes hide loading before handing the list or the
     * Throwable to the view.
     */
    private fun doLoadOrderDetailCategory(map: Map<String, Any?>) {
        flowAsRxjava { fetchOrderDetailCategory(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                // Registering the subscription in disposables makes it part of the set the
                // presenter can clear as a group. Without this step the request could not be
                // cancelled from there.
                disposables.add(disposable)
            }.subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderCategorySucceed(categories = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderCategoryFailed(error = t)
                }
            })
    }

    private fun doLoadOrderDetailBrand(map: Map<String, Any?>) {
        flowAsRxjava { fetchOrderDetailBrand(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }
            .subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    // categoryId becomes an Int through toString and then toIntOrNull. The string
                    // "12" or the Int 12 gives 12, while a missing key gives the text "null" and a
                    // Double 12.0 gives "12.0", and both of those fall back to -1.
                    it.onLoadOrderBrandSucceed(map["categoryId"].toString().toIntOrNull() ?: -1, brands = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderBrandFailed(error = t)
                }
            })
    }


    /**
     * Model loads register the disposable but never call showLoading, while hideLoading is still
     * called on both outcomes.
     */
    private fun doLoadOrderDetailModel(map: Map<String, Any?>) {
        flowAsRxjava { fetchOrderDetailModel(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                disposables.add(disposable)
            }
            .subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    // brandId is parsed the same way as categoryId, so an absent or non-integer
                    // value reaches the view as -1.
                    it.onLoadOrderProductModelSucceed(map["brandId"].toString().toIntOrNull() ?: -1, types = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderProductModelFailed(error = t)
                }
            })
    }

    private fun doLoadOrderDetailLevel(map: Map<String, Any?>) {
        flowAsRxjava { fetchOrderDetailLevel(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }
            .subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderLevelSucceed(levels = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderLevelFailed(error = t)
                }
            })
    }

    /**
     * Status source for tag 1. It calls loadOrderDetailStatus, and the result is forwarded
     * unchanged.
     */
    private fun doLoadOrderDetailStatus(map: Map<String, Any?>) {
        flowAsRxjava { loadOrderDetailStatus(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }.subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderProductStatusSucceed(statuses = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderProductStatusFailed(error = t)
                }
            })
    }

    /**
     * Package-detail source for tag 2. It reports through the same category callbacks as the
     * order-detail path, so the view cannot tell the two sources apart.
     */
    private fun doLoadPackageDetailCategory(map: Map<String, Any?>) {
        flowAsRxjava { loadPackageDetailCategory(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }.subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderCategorySucceed(categories = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderCategoryFailed(error = t)
                }
            })
    }

    private fun doLoadPackageDetailBrand(map: Map<String, Any?>) {
        flowAsRxjava { loadPackageDetailBrand(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }
            .subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    // Uses the same categoryId parse and -1 fallback as the order-detail brand
                    // path.
                    it.onLoadOrderBrandSucceed(map["categoryId"].toString().toIntOrNull() ?: -1, brands = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderBrandFailed(error = t)
                }
            })
    }


    /**
     * Model load for tag 2. Like the other model loaders, it shows no loading indicator on
     * subscribe.
     */
    private fun doLoadPackageDetailModel(map: Map<String, Any?>) {
        flowAsRxjava { loadPackageDetailModel(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                disposables.add(disposable)
            }
            .subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderProductModelSucceed(map["brandId"].toString().toIntOrNull() ?: -1, types = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderProductModelFailed(error = t)
                }
            })
    }

    /**
     * Level load for tag 2, whose results go to the shared level callbacks.
     */
    private fun doLoadPackageDetailLevel(map: Map<String, Any?>) {
        flowAsRxjava { loadPackageDetailLevel(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }
            .subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderLevelSucceed(levels = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderLevelFailed(error = t)
                }
            })
    }

    /**
     * 全部产品分类
     */
    private fun doLoadMyAllProductsCategory(map: Map<String, Any?>) {
        // Category load for tag 3.
        flowAsRxjava { fetchMyAllProductsCategory(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }.subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    // Success for this source goes to onLoadAllOrderCategorySucceed rather than
                    // onLoadOrderCategorySucceed. Failure still goes to onLoadOrderCategoryFailed,
                    // which the other sources also use.
                    it.onLoadAllOrderCategorySucceed(categories = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderCategoryFailed(error = t)
                }
            })
    }

    /**
     * 全部产品品牌
     */
    private fun doLoadMyAllProductsBrand(map: Map<String, Any?>) {
        // Brand load for tag 3. Unlike the other brand sources, its response is converted before
        // it reaches the view.
        flowAsRxjava { fetchMyAllProductsBrand(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }.subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    // Each item becomes an OrderProductBrandModel, so the view receives the same
                    // type as for the other tags. A null id becomes -1, so an item with id null
                    // and name "X" arrives as brand -1 named "X", and several null ids all end up
                    // as -1.
                    it.onLoadOrderBrandSucceed(map["categoryId"].toString().toIntOrNull() ?: -1,brands = response.map { brand ->
                        OrderProductBrandModel(brand.id ?: -1, brand.name)
                    }.toArrayList())
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderBrandFailed(error = t)
                }
            })
    }


    /**
     * Model load for tag 3. It shows no loading indicator on subscribe, but both outcomes call
     * hideLoading.
     */
    private fun doLoadMyAllProductsModel(map: Map<String, Any?>) {
        flowAsRxjava { fetchMyAllProductsModel(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                disposables.add(disposable)
            }
            .subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    // Each response entry becomes an OrderProductTypeModel with a null id replaced
                    // by -1, and the entries are then collected into an ArrayList with
                    // toArrayList. The parsed brandId is passed alongside the list.
                    it.onLoadOrderProductModelSucceed(map["brandId"].toString().toIntOrNull() ?: -1,types = response.map { model ->
                        OrderProductTypeModel(model.id ?: -1, model.name)
                    }.toArrayList())
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderProductModelFailed(error = t)
                }
            })
    }

    /**
     * 全部产品等级
     */
    private fun doLoadMyAllProductsLevel(map: Map<String, Any?>) {
        // Level load for tag 3. Unlike brands and models, the response is passed through without
        // conversion.
        flowAsRxjava { fetchMyAllProductsLevel(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }.subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderLevelSucceed(levels = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderLevelFailed(error = t)
                }
            })
    }

    /**
     * 全部产品状态
     */
    private fun doLoadMyAllProductsStatus(map: Map<String, Any?>) {
        // Status source for tag 3. It reports through the same status callbacks as tag 1.
        flowAsRxjava { fetchMyAllProductsStatus(map) }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                disposables.add(disposable)
            }.subscribe({ response ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderProductStatusSucceed(statuses = response)
                }
            }, { t ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onLoadOrderProductStatusFailed(error = t)
                }
            })
    }
}
