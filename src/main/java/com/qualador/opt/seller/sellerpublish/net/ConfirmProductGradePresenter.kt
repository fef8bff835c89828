/*
 * Runs the network calls behind confirming a product's grade and reports each result to the view
 * held in mViewReference. Every call wraps a Retrofit service call in flowAsRxjava, applies
 * RxUtil.io_main, adds its disposable to MessageCountObservable.disposables and reaches the view
 * through a null-safe get, so a view that is gone gets no callback. Most handlers throw
 * ApiException inside the success consumer when the code is not a success. RxJava routes that
 * throw to the same subscription's error consumer, which calls the view's matching failure method.
 * A successful applyConfirmProductQuality with needKey set stores inquiryKey for later readers.
 */
package com.qualador.opt.seller.sellerpublish.net

import android.annotation.SuppressLint

import androidx.appcompat.app.AppCompatActivity

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.PlaceOrderApi
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl
import com.qualador.opt.channelpackgage.channelhome.message.observer.MessageCountObservable
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.qualador.opt.seller.sellerpublish.model.AddConfirmProductModelReq
import com.qualador.opt.seller.sellerpublish.model.ApplyConfirmProductQualityResp
import com.qualador.opt.seller.sellerpublish.model.ConfirmProductModelReq
import com.google.gson.reflect.TypeToken

class ConfirmProductGradePresenter : DefaultPresenterImpl<ConfirmProductGradeContract.View>(),
   ConfirmProductGradeContract.Presenter {

   /**
    * On a success code the response data goes to addProductSuccess. Any other code reaches
    * addProductFailed as an ApiException by way of the throw below.
    */
   override fun addProduct(modelReq: AddConfirmProductModelReq) {
      flowAsRxjava {
         MyRetrofit.client.create(ConfirmProductGradeApi::class.java)
            .addProduct(modelReq)
      }
         .compose(RxUtil.io_main())
         .doOnSubscribe { MessageCountObservable.disposables.add(it) }
         .subscribe({
            if (ErrorCodeCheck.succeed(it.code)) {
               mViewReference.get()?.addProductSuccess(it.data)
            } else {
               throw ApiException(it.code, it.resultMessage)
            }
         }, {
            mViewReference.get()?.addProductFailed(it)
         })
   }

   /**
    * Turns the inspection report into a product summary plus a flat list of group headers and
    * items for the view.
    */
   override fun applyConfirmProductQuality(inspectionReportNo: String, needKey: Boolean, inquiryFrom: String) {
      flowAsRxjava {
         MyRetrofit.client.create(ConfirmProductGradeApi::class.java)
            .applyConfirmProductQuality(inspectionReportNo, needKey, inquiryFrom)
      }
         .compose(RxUtil.io_main())
         .doOnSubscribe { MessageCountObservable.disposables.add(it) }
         .subscribe({
            if (ErrorCodeCheck.succeed(it.code)) {
               // inquiryKey changes only when needKey is true. Otherwise it keeps whatever an
               // earlier call stored.
               if (needKey) {
                  inquiryKey = it.data.inquiryKey
               }

               val models = arrayListOf<InspectionReportData>()
               // Starts at -1 so the first property always gets a header, unless its own
               // caseStepType is -1. A header is added each time the step type differs from the
               // previous property's. For example, types 1, 1, 2, 1 give header 1, item, item,
               // header 2, item, header 1, item. Groups only merge when the server sends same-step
               // properties next to each other. An empty property list yields an empty list.
               var tmpType = -1
               for (qualityProperty in it.data.qualityProperties) {
                  if (qualityProperty.caseStepType != tmpType) {
                     // a header item starts each case step group
                     tmpType = qualityProperty.caseStepType
                     models.add(
                        ConfirmProductGradeModel.InspectionReportType(qualityProperty.caseStepType)
                     )
                  }
                  models.add(
                     ConfirmProductGradeModel.InspectionReportItem(
                        qualityProperty.propertyName,
                        qualityProperty.propertyValue,
                        qualityProperty.type,
                     )
                  )
               }
               mViewReference.get()?.applyConfirmProductQualitySuccess(
                  ConfirmProductGradeModel(
                     ConfirmProductGradeModel.ProductModel(
                        productId = it.data.productId,
                        levelId = it.data.levelId,
                        skuId = it.data.skuId,
                        level = it.data.levelName,
                        productName = it.data.productName,
                        productSku = it.data.skuName,
                        referencePrice = it.data.referencePrice,
                        referencePrice2 = it.data.p2Price,
                        categoryId = it.data.categoryId,
                        categoryName = it.data.categoryName,
                        itemCode = it.data.itemCode,
                        qualityProblem = it.data.qualityProblem,
                        platformReferencePrice = it.data.platformReferencePrice,
                        priceSourceType = it.data.priceSourceType,
                        maxTicketAddAmount = it.data.maxTicketAddAmount,
                        canHighPriceSale = it.data.canHighPriceSale,
                        p11Price = it.data.p11Price ?: 0
                     ), models,
                     it.data.isOpenPrice
                  )
               )
            } else {
               throw ApiException(it.code, it.resultMessage)
            }
         }, {
            mViewReference.get()?.applyConfirmProductQualityFailed(it)
         })
   }

   /**
    * Stays null until a successful applyConfirmProductQuality call with needKey true. Only this
    * class can write it.
    */
   override var inquiryKey: String? = null
      private set

   /**
    * Has no body, so nothing in the disposables set is cleared when the view starts or stops.
    */
   override fun onStart() {
   }

   override fun onStop() {
   }

   /**
    * Creates the product. Responses whose code needParseExtension accepts are handled before the
    * success check.
    */
   override fun createProduct(modelReq: ConfirmProductModelReq) {
      flowAsRxjava(true) {
         MyRetrofit.client.create(ConfirmProductGradeApi::class.java)
            .createProduct(modelReq)
      }.compose(RxUtil.io_main())
         .doOnSubscribe { MessageCountObservable.disposables.add(it) }.subscribe({
            with(ExtensionUtil) {
               // In this branch the response's extension element is parsed into a
               // SettledExtensionModel and handed to checkSettled with the view as the activity.
               // If the view is gone or is not an AppCompatActivity, nothing runs, and neither
               // createProductSuccess nor createProductFailed is called.
               if (needParseExtension(it.code)) {
                  (mViewReference.get() as? AppCompatActivity)?.let { ctx ->
                     checkSettled(ctx,
                        it.origin?.get("extension")?.let { element ->
                           it.gson?.fromJson<SettledExtensionModel>(element, object :
                              TypeToken<SettledExtensionModel>() {}.type)
                        }
                     )
                  }
               } else {
                  if (ErrorCodeCheck.succeed(it.code)) {
                     mViewReference.get()?.createProductSuccess(it.data)
                  } else {
                     throw ApiException(it.code, it.resultMessage)
                  }
               }
            }
         }, {
            mViewReference.get()?.createProductFailed(it)
         })
   }

   /**
    * Calls the same endpoint as applyConfirmProductQuality but returns the raw response through
    * the callback. It leaves inquiryKey and the view untouched.
    */
   override fun getP11Price(
      inspectionReportNo: String,
      needKey: Boolean,
      inquiryFrom: String,
      callback: (result: Result<ApplyConfirmProductQualityResp>) -> Unit
   ) {
      flowAsRxjava {
         MyRetrofit.client.create(ConfirmProductGradeApi::class.java)
            .applyConfirmProductQuality(inspectionReportNo, needKey, inquiryFrom)
      }
         .compose(RxUtil.io_main())
         .doOnSubscribe { MessageCountObservable.disposables.add(it) }
         .subscribe({ resp : BaseResponse<ApplyConfirmProductQualityResp> ->
            if (ErrorCodeCheck.succeed(resp.code)) {
               // If data is null, the !! throws inside this consumer, and the error branch below
               // passes that exception to the callback.
               callback(Result.success(resp.data!!))
            } else {
               // A null result message is passed on as an empty string.
               callback(
                  Result.error(resp.code, resp.resultMessage?: "")
               )
            }
         }, {
            callback(Result.error(it))
         })
   }

   /**
    * Shows loading when the call is subscribed and hides it once the stream terminates. Unlike the
    * other handlers, a failure code is not thrown: it is wrapped in an ApiException and passed
    * straight to createOrderNotificationFail.
    */
   @SuppressLint("CheckResult")
   override fun createOrderNotification() {
      flowAsRxjava {
         return@flowAsRxjava MyRetrofit.client.create(PlaceOrderApi::class.java)
            .createOrderNotification()
      }.compose(
         RxUtil.io_main()
      ).doOnSubscribe {
         MessageCountObservable.disposables.add(it)
         mViewReference.get()?.showLoading()
      }
         .doAfterTerminate {
            mViewReference.get() ?.hideLoading()
         }
         .subscribe({

            if (ErrorCodeCheck.succeed(it.code)) {
               mViewReference.get()?.createOrderNotificationSuccess(it.data)
            } else {
               mViewReference.get()?.createOrderNotificationFail(
                  ApiException(it.code, it.resultMessage)
               )
            }
         }, {
            mViewReference.get()?.createOrderNotificationFail(it)
            mViewReference.get()?.hideLoading()
         })
   }
}
