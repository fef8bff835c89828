/*
 * Creates or edits a buyer's delivery address, in new or edit mode as chosen by the launch intent.
 * A region presenter loads the province, city and district tree; in edit mode a second presenter
 * loads the stored address and fills the form. The user picks a region in a bottom popup whose
 * single adapter drills from provinces to cities to districts, which sets the three region ids and
 * passes the city to the detail-address suggestion adapter. Picks in the detail field are tracked
 * in the suggestion manager's click flag and savePoiType, so the request can report whether a
 * suggestion was chosen and then edited. Save builds one request for the add or modify presenter;
 * success callbacks post EventBus events and finish, and failures go to handleError.
 */
package com.qualador.opt.optpublic.setting.buyaddress

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SoftKeyboardListener
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.luban.widget.LetterSortBar
import com.qualador.opt.account.R
import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.optpublic.colorOfRes
import com.qualador.opt.optpublic.base.KeyboardAutoDismissActivity
import com.qualador.opt.optpublic.eventbus.ConfirmOrderEvent
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.setting.address.BaiduAddressAdapter
import com.qualador.opt.optpublic.setting.address.BaiduAddressMannage
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressAddContract
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressAssignContract
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressDeleteContract
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressModifyContract
import com.qualador.opt.optpublic.setting.buyaddress.net.NDeliveryAddressReq
import com.qualador.opt.optpublic.setting.buyaddress.p.BuyerDeliveryAddressAddPresenter
import com.qualador.opt.optpublic.setting.buyaddress.p.BuyerDeliveryAddressAssignPresenter
import com.qualador.opt.optpublic.setting.buyaddress.p.BuyerDeliveryAddressDeletePresenter
import com.qualador.opt.optpublic.setting.buyaddress.p.BuyerDeliveryAddressModifyPresenter
import com.qualador.opt.optpublic.setting.rejectaddress.ChooseProvinceAdapter
import com.qualador.opt.optpublic.utils.phoneNumberSecret
import com.qualador.opt.user.OptUserService

import obnevio.ObneVio

import kotlinx.android.synthetic.main.activity_buy_delivery_address.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements five presenter View contracts; each presenter is attached to this activity when
 * created and reports back through the matching success and failure callbacks below.
 */
class BuyDeliveryAddressActivity :
    KeyboardAutoDismissActivity(),
    BuyDeliveryAddressContract.View,
    BuyerDeliveryAddressDeleteContract.View,
    BuyerDeliveryAddressModifyContract.View,
    BuyerDeliveryAddressAssignContract.View,
    BuyerDeliveryAddressAddContract.View {

    /**
     * True while the detail-address field is in its expanded state, in which the contact name and
     * phone rows are hidden; change it only through setTopAddressEdit so the rows follow.
     */
    private var isTopAddressEdit = false
    /**
     * Flat region tree from loadRegionsSuccess; it stays empty until that arrives, and while
     * empty, tapping the region field opens nothing.
     */
    private var regionList: List<ChildRegion> = emptyList()
    /**
     * Created eagerly, unlike the other presenters, because initData calls getRegions during
     * onCreate.
     */
    private val receiverAddressPresenter: ReceiveDeliveryPresenter =
        ReceiveDeliveryPresenter().apply { attachView(this@BuyDeliveryAddressActivity) }
    /**
     * The remaining presenters are built on first use; onStop reads every one of them, so any not
     * used yet is created at that point.
     */
    private val addPresenter: BuyerDeliveryAddressAddContract.Presenter by lazy {
        BuyerDeliveryAddressAddPresenter().apply { attachView(this@BuyDeliveryAddressActivity) }
    }
    private val deletePresenter: BuyerDeliveryAddressDeleteContract.Presenter by lazy {
        BuyerDeliveryAddressDeletePresenter().apply { attachView(this@BuyDeliveryAddressActivity) }
    }
    private val modifyPresenter: BuyerDeliveryAddressModifyContract.Presenter by lazy {
        BuyerDeliveryAddressModifyPresenter().apply { attachView(this@BuyDeliveryAddressActivity) }
    }
    private val assignAddressPresenter: BuyerDeliveryAddressAssignContract.Presenter by lazy {
        BuyerDeliveryAddressAssignPresenter().apply { attachView(this@BuyDeliveryAddressActivity) }
    }

    private val userService: OptUserService by lazy {
        ServiceManager.getService(OptUserService::class.java)
    }
    /**
     * start always puts all three extras, so these defaults apply only when the activity is
     * launched some other way; a value other than NEW_ADDRESS or EDIT_ADDRESS matches no branch in
     * initData or the save handler.
     */
    private val operateType: Int by lazy { intent.getIntExtra(KEY_OPERATE_TYPE, NEW_ADDRESS) }
    /**
     * -1 means no stored address; it becomes null when the request is built.
     */
    private val deliveryId: Int by lazy { intent.getIntExtra(KEY_DELIVERY_ID, -1) }

    private val hasDefaultAddress: Boolean by lazy {
        intent.getBooleanExtra(KEY_HAS_DEFAULT_ADDRESS, NO_DEFAULT_ADDRESS)
    }
    /**
     * Only the value 1 makes initData pre-fill the contact name and phone from the merchant info.
     */
    private val identityType: Int by lazy {
        userService.merchantBaseInfo.identityType
    }

    //存放最终的联系人名字
    private var userName = ""

    //存放最终的手机号
    private var phone = ""
    //存放区县地址数据
    private var addressList: MutableList<List<List<ChildRegion>>> = ArrayList()
    //存放市地址数据集合
    private var cityList: MutableList<List<ChildRegion>> = ArrayList()
    //存放省份数据集合
    private var provinceList = mutableListOf<ChildRegion>()
    private var suggestionAddress = ""//选择或输入的地址
    private var cityName = ""//城市，用于请求建议地址关键词
    /**
     * -1 marks an id that has not been chosen; the detail field refuses focus until cityAreaId is
     * above 0, and save sends null for any id still at -1.
     */
    private var cityAreaId = -1//城市Id如110000  输入的详细地址所属的市ID
    private var districtAreaId = -1//区Id如110101  输入的详细地址所属的区县ID
    private var provinceAreaId = -1//省-乡 输入的详细地址的 省份ID

    /**
     * Suggestion source for the detail field; setCityAreaId and setCityName push the chosen city
     * into it.
     */
    private val baiduAddressAdapter by lazy { BaiduAddressAdapter() }
    /**
     * Holds the suggestion tracking read at save time: isOnceClicked is set on the first picked
     * suggestion and never cleared here. savePoiType is 0 with no kept pick, 1 after a pick whose
     * text is unchanged, and 2 after a pick that was then edited.
     */
    private val baiduAddressManager by lazy { BaiduAddressMannage() }

    /**
     * Enables save only when name, phone, detail address and region text are all non-blank; the
     * phone's length is checked only when save is tapped. Called from every field's text watcher
     * and once in initListener.
     */
    private fun checkSaveButton(){
        val isNameValid = etReceiverPerson.text.toString().isNotBlank()
        val isPhoneValid = etPhone.text.toString().isNotBlank()
        val isAddressValid = detailAddressEditText.text.toString().isNotBlank()
        val isTvAddressValid = tvCompanyAddress.text.toString().isNotBlank()
        val isSaveActive = isNameValid && isPhoneValid && isAddressValid && isTvAddressValid
        ob_save.setButtonDisable(!isSaveActive)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_delivery_address)
        // initData runs before initView so that, for identity type 1 in edit mode, the name and
        // phone it reads are what initView writes into the fields; listeners are attached last, so
        // those first writes fire no watcher.
        initData()
        initView()
        initTextAddress()
        initListener()
    }

    override fun onStop() {
        super.onStop()
        receiverAddressPresenter.onStop()
        addPresenter.onStop()
        deletePresenter.onStop()
        modifyPresenter.onStop()
        assignAddressPresenter.onStop()
    }

    private fun initData() {
        // The region tree arrives asynchronously through loadRegionsSuccess; the region popup
        // cannot open before then.
        receiverAddressPresenter.getRegions()
        when (operateType) {
            NEW_ADDRESS -> {
                setTitle(getString(R.string.public_add_delivery_address))
                tv_delete.gone()
                ll_default_address.visible()
                if (!hasDefaultAddress) { /*新建的情况，没有默认地址*/
                    sb_default.setChecked(true)
                }
            }
            EDIT_ADDRESS -> {
                setTitle(getString(R.string.edit_delivery_address))
                if (identityType == 1) { /*正式商家*/
                    userName = userService.merchantBaseInfo.merchantName ?: ""
                    phone = userService.merchantBaseInfo.residentMobile ?: ""
                }
                // When the loaded address arrives, it overwrites the name and phone set just
                // above.
                assignAddressPresenter.loadAssignBuyerDeliveryAddress(deliveryId)
            }
        }
    }

    private fun initView() {
        etReceiverPerson.setText(userName)
        // The field shows a masked form while phone keeps the real number; the delete-key listener
        // and the save handler both depend on that split.
        etPhone.setText(phoneNumberSecret(phone))
        watchEmpty()
    }

    private fun watchEmpty() {
    }

    //初始化Click事件
    private fun initListener() {

        //点击地址选择按钮
        tvCompanyAddress.setOnClickListener {
            // Giving the root focus takes it off the edit fields, so the detail field's focus
            // listener restores the name and phone rows; the popup opens 200 ms after the keyboard
            // hide request.
            fl_root.isFocusable = true
            fl_root.isFocusableInTouchMode = true
            fl_root.requestFocus()
            hideKeyBoard()//移除键盘
            fl_root.postDelayed({
                showRegionsDialog()
            }, 200)
        }

        // Sets the initial button state, since the text written in initView was set before these
        // watchers existed.
        checkSaveButton()

        etReceiverPerson.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        etPhone.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Any delete key press while the masked number is shown clears the whole field, so a
        // partly masked number can never be edited into a new one. Returning false lets the key
        // event reach the field as usual.
        etPhone.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (etPhone.text?.contains("****")==true){
                    etPhone.setText("")
                }
            }
            false
        }

        tvCompanyAddress.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        ob_save.setOnClickListener {
            // Only the displayed text's length is tested; when that text still contains the mask,
            // the stored real number is sent in its place.
            if (etPhone.text.toString().length==11) {
                val phoneString = if (etPhone.text.toString().contains("****")){
                    phone
                } else {
                    etPhone.text.toString()
                }
                // The -1 markers become null, so unset region ids and a missing delivery id are
                // left out of the request.
                val cityAreaId = cityAreaId.takeIf { it != -1 }
                val districtAreaId = districtAreaId.takeIf { it != -1 }
                val provinceAreaId = provinceAreaId.takeIf { it != -1 }
                // isManualSelected is 1 once any suggestion was ever picked; finalManualSelect is
                // 1 while savePoiType is 1 or 2, that is, after a pick and before the field is
                // emptied.
                val req = NDeliveryAddressReq(
                    cityId = cityAreaId,
                    contactName = etReceiverPerson.text.toString(),
                    contactNum = phoneString,
                    deliveryId = deliveryId.takeIf { it != -1 },
                    detailAddress = detailAddressEditText.text.toString(),
                    districtId = districtAreaId,
                    isDefault = if (sb_default.isChecked) 1 else 0,
                    provinceId = provinceAreaId,
                    suggestionAddress = suggestionAddress,
                    isManualSelected = if (baiduAddressManager.isOnceClicked) 1 else 0,
                    finalManualSelect = if (baiduAddressManager.savePoiType != 0) 1 else 0
                )
                when (operateType) {
                    NEW_ADDRESS -> {
                        // deliveryId is forced to null for new addresses, whatever the extra held.
                        req.deliveryId = null
                        addPresenter.addBuyerDeliveryAddress(req)
                    }
                    EDIT_ADDRESS -> modifyPresenter.modifyBuyerDeliveryAddress(req)
                }
                //神策埋点
                baiduAddressManager.sensorClickDetailAddressSave(ob_save, getTitle().toString(), "保存_买家收货地址")
            } else {
                ToastUtils.showToast("手机号填写错误，请重新填写！")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTextAddress(){
        // Suggestions start after one typed character.
        detailAddressEditText.setThreshold(1)
        detailAddressEditText.setAdapter(baiduAddressAdapter)
        detailAddressEditText.setOnItemClickListener { _, _, i, l ->
            val item = baiduAddressAdapter.getItem(i)
            // setText fires the text watcher below before savePoiType and poiAddress are updated a
            // few lines down, so a new pick ends in state 1 even if an older pick had moved it to
            // 2.
            detailAddressEditText.setText(item?.name)
            detailAddressEditText.setSelection(detailAddressEditText.text.trim().length)
            suggestionAddress = item?.address.toString() //选择建议地址后，请求接口时带上此字段
            if (!baiduAddressManager.isOnceClicked){//只算第一次点击
                baiduAddressManager.isOnceClicked = true
            }
            //神策埋点
            baiduAddressManager.sensorClickDetailAddressEdit(detailAddressEditText, getTitle().toString(), "点选详细地址_买家收货地址")
            //选择推荐建议地址，但是没有更改过详细地址输入框的，记录为1
            if (item?.name.isNullOrBlank().not()) {
                // State 1 and poiAddress record the picked name; the watcher compares later text
                // against poiAddress to detect edits.
                baiduAddressManager.savePoiType = 1
                baiduAddressManager.poiAddress = item?.name.toString()
            }
        }

        detailAddressEditText.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        detailAddressEditText.setDropDownVerticalOffset(24)
        detailAddressEditText.setDropDownBackgroundResource(R.drawable.bg_white_radian_8)

        detailAddressEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The trimmed text drives the state: emptying the field resets savePoiType to 0,
                // and in state 1 any text that differs from poiAddress moves it to 2. Example:
                // pick "X", type "1" to get "X1", which is state 2; clear the field, which is 0.
                // Once in state 2, retyping the picked text does not return to 1; only a new pick
                // does.
                val detailAddress = detailAddressEditText.text.trim().toString()
                checkSaveButton()
                if (detailAddress.isEmpty()){
                    baiduAddressManager.savePoiType = 0
                }
                if (baiduAddressManager.savePoiType == 1 && baiduAddressManager.poiAddress != detailAddress) {
                    baiduAddressManager.savePoiType = 2//选择推荐建议地址，但是修改过详细地址输入框的，记录为2
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        detailAddressEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // cityAreaId is above 0 only after a region is chosen in the popup or loaded in
                // edit mode; otherwise focus is refused with a prompt and the keyboard is hidden.
                if (cityAreaId>0) {
                    if (!isTopAddressEdit) {
                        setTopAddressEdit(true)
                        // Writing back the trimmed text drops surrounding blanks and runs the text
                        // watchers again.
                        val detailAddress = detailAddressEditText.text.trim().toString()
                        if (detailAddress.isNotBlank()) {
                            detailAddressEditText.setText(detailAddress)
                        }
                    }
                }else{
                    ToastUtils.showToast("请选择省、市、区")
                    detailAddressEditText.clearFocus()
                    hideKeyBoard()
                    return@setOnFocusChangeListener
                }

            } else {
                // Losing focus returns the form to its normal layout, with name and phone visible.
                if (isTopAddressEdit) {
                    setTopAddressEdit(false)
                }
            }
        }
        // Keyboard visibility also drives the layout. Hiding the keyboard clears focus from all
        // three fields and restores the rows. Showing it while the detail field has focus
        // collapses the rows and reopens the suggestion list when there is text.
        SoftKeyboardListener.setListener(this, object : SoftKeyboardListener.OnSoftKeyboardChangedListener {
            override fun onKeyboardHide() {
                with(this@BuyDeliveryAddressActivity) {
                    if (etReceiverPerson.isFocused) {
                        etReceiverPerson.clearFocus()
                    }
                    if (etPhone.isFocused) {
                        etPhone.clearFocus()
                    }
                    if (detailAddressEditText.isFocused){
                        detailAddressEditText.clearFocus()
                        if (isTopAddressEdit) {
                            setTopAddressEdit(false)
                        }
                    }
                }
            }

            override fun onKeyboardShow() {
                with(this@BuyDeliveryAddressActivity) {
                    if (detailAddressEditText.isFocused) {
                        if (!isTopAddressEdit) {
                            setTopAddressEdit(true)
                        }
                        if (detailAddressEditText.text.trim().toString().isNotEmpty()){
                            detailAddressEditText.showDropDown()
                        }
                    }
                }
            }
        })

    }

    /**
     * 获取地址集合
     */
    override fun returnRegionAddressMap(provinceList: List<ChildRegion>, cityList: List<List<ChildRegion>>, regionList: List<List<List<ChildRegion>>>) {
        this.provinceList = provinceList as MutableList<ChildRegion>
        this.cityList = cityList as MutableList<List<ChildRegion>>
        addressList = regionList as MutableList<List<List<ChildRegion>>>
    }

    /**
     * 弹出地址选择器
     */
    private fun showRegionsDialog() {
        // Does nothing while the regions have not loaded, or after they failed to load.
        if (!regionList.isNullOrEmpty()) {
            showProvenceAlert(regionList)
        }
    }

    /**
     * 地址选择
     */
    private fun showProvenceAlert(list: List<ChildRegion>) {
        // Declared before the adapter so the district-click callback can dismiss it; it is
        // assigned before show, so it is set by the time any click can happen.
        var optBottomPopupWindow: ObneVio? = null
        val view = LayoutInflater.from(this).inflate(R.layout.seller_layout_choose_province, FrameLayout(this), false)

        // One adapter instance serves every level; the header callbacks call clearProvince,
        // clearCity and refreshData on it to go back up a level.
        val adapter = ChooseProvinceAdapter(list.toMutableList())
        adapter.onItemClickListener = object : ChooseProvinceAdapter.OnItemClickListener {

            override fun onProvinceClick(province: ChildRegion) {
                onProvinceClickNew(province, list, view, adapter)
            }

            override fun onCityClick(province: ChildRegion, city: ChildRegion) {
                // The province's childCity list is what tapping the city header restores.
                val mCountryList = province.childCity
                onCityClickNew(province, city, mCountryList, view, adapter)
            }

            override fun onCountryClick( province: ChildRegion, city: ChildRegion, country: ChildRegion) {
                optBottomPopupWindow?.dismiss()
                // Joins the three names with single spaces, so names A, B and C give "A B C";
                // writing this text fires its watcher, which re-checks the save button.
                tvCompanyAddress.setText(province.name + " " + city.name + " " + country.name)
                //存城市id city.id 存区id country.id 存省id province.id
                setCityAreaId(city.id)
                provinceAreaId = province.id
                districtAreaId = country.id
                setCityName(city.name)
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.choose_province_recyclerview)
        recyclerView.layoutManager = FixLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Builds the letter index for the province list that is shown first.
        resetSortLetters(view, list)
        optBottomPopupWindow = ObneVio(this)
        optBottomPopupWindow.setTitle(getString(R.string.fill_logistics_pls_select_area))
        optBottomPopupWindow.setTitleBackground(R.drawable.title_shape_hot_city)
        optBottomPopupWindow.setContentView(view)
        optBottomPopupWindow.setDismissListener(object : ObneVio.DismissListener {
            override fun onDismiss() {
            }
        })
        optBottomPopupWindow.show(tvCompanyAddress)
    }

    private fun resetSortLetters(view: View, list: List<ChildRegion>) {
        // 字母排序的letter
        val provinceSortLetterList = list.filter { it.isFirst }
        val provinceSortLetters = provinceSortLetterList.map {
            it.pinyin.substring(0, 1)
        }
        // Maps each letter's index in the bar to the list position of its region. Example: isFirst
        // at positions 0, 3 and 7 gives 0→0, 1→3 and 2→7, so touching the second letter scrolls to
        // position 3.
        val provinceLetterToPositionMap = SparseIntArray()
        var positionLetter = 0
        list.forEachIndexed { index, region ->
            if (region.isFirst) {
                provinceLetterToPositionMap.put(positionLetter, index)
                positionLetter++
            }
        }
        val letterSortBar = view.findViewById<LetterSortBar>(R.id.letter_sort_bar)
        // The bar is hidden when no entry is flagged isFirst.
        letterSortBar.visibility = if (provinceSortLetters.isEmpty()) View.GONE else View.VISIBLE
        letterSortBar.setLetters(provinceSortLetters.toMutableList())
        // A position missing from the map reads as 0 from SparseIntArray, which scrolls to the
        // top.
        letterSortBar.sortChangeCallback = { position, _ ->
            val chooseProvinceRecyclerview = view.findViewById<RecyclerView>(R.id.choose_province_recyclerview)
            chooseProvinceRecyclerview.smoothScrollToPosition(provinceLetterToPositionMap[position])
        }
    }

    /**
     * 加载地址数据失败
     */
    override fun loadRegionFail(e: Throwable) {
        handleError(e)
    }

    /**
     * 加载地址数据成功
     */
    override fun loadRegionsSuccess(regionResponseBean: List<ChildRegion>) {
        // The popup reads this list each time it opens.
        regionList = regionResponseBean
    }

    /**
     * 加载指定收货地址成功
     */
    override fun loadAssignBuyerDeliveryAddressSuccess(deliveryAddressModel: DeliveryAddressModel) {
        //刷新数据
        etReceiverPerson.setText(deliveryAddressModel.contactName)
        // Keeps the real number for save while the field shows the masked form.
        phone = deliveryAddressModel.contactNum
        etPhone.setText(phoneNumberSecret(deliveryAddressModel.contactNum))
        // Strips the leading "中国 " for display; setCityNameFromRegionName removes it again before
        // parsing.
        tvCompanyAddress.text = deliveryAddressModel.regionName.replace("中国 ", "")
        setCityNameFromRegionName(deliveryAddressModel)//反显地址过后自动设置建议地址要用到的城市名
        if (deliveryAddressModel.isNeedSupplyAddress) {//需要补充详细地址时，详细地址默认什么都不显示
            detailAddressEditText.setText("")
        } else {
            detailAddressEditText.setText(deliveryAddressModel.detailAddress)
        }
        sb_default.setChecked(deliveryAddressModel.isDefault)
        if (deliveryAddressModel.isDefault) {//默认地址不可删除
            tv_delete.gone()
            ll_default_address.gone()
        } else {
            tv_delete.visible()
            // The delete listener is attached only here, for a loaded non-default address; in new
            // mode tv_delete is hidden and has no listener.
            tv_delete.setOnClickListener {
                deletePresenter.deleteBuyerDeliveryAddress(deliveryId)
            }
            ll_default_address.visible()
        }
    }

    /**
     * 加载指定收货地址失败
     */
    override fun loadAssignBuyerDeliveryAddressFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * 修改指定收货地址成功
     */
    override fun modifyBuyerDeliveryAddressSuccess() {
        //刷新逆向更新版本
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeReloadPageEmitter"))

        // Modify posts only the reload event before toasting and closing.
        toastMsg(getString(R.string.save_address_success))
        finish()
    }

    /**
     * 修改指定收货地址失败
     */
    override fun modifyBuyerDeliveryAddressFailed(e: Throwable) {
        handleError(e)
    }

    override fun deleteBuyerDeliveryAddressSuccess() {
        // Unlike add and modify, delete posts no events before closing.
        toastMsg(getString(R.string.delete_address_success))
        finish()
    }

    override fun deleteBuyerDeliveryAddressFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * 新增收货地址成功
     */
    override fun addBuyerDeliveryAddressSuccess() {
        //刷新逆向更新版本
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeReloadPageEmitter"))
        // Add posts the reload, edit-address and confirm-order events, in that order, before
        // finishing.
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeEditAddressEmitter"))
        EventBus.getDefault().post(ConfirmOrderEvent())

        toastMsg(getString(R.string.save_address_success))
        finish()
    }

    /**
     * 新增收货地址失败
     */
    override fun addBuyerDeliveryAddressFailed(e: Throwable) {
        handleError(e)
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    /**
     * 设置编辑详细地址的状态
     */
    private fun setTopAddressEdit(isTopAddressEdit: Boolean) {
        // Detail-edit mode hides the name and phone rows; every caller goes through here so the
        // flag and the rows stay in step.
        this.isTopAddressEdit = isTopAddressEdit
        if (isTopAddressEdit) {
            llReceiverPerson.gone()
            llPhone.gone()
        } else {
            llReceiverPerson.visible()
            llPhone.visible()
        }
    }

    private fun setCityAreaId(cityAreaId: Int) {
        this.cityAreaId = cityAreaId
        // The adapter receives the id as text; change the city only through this setter so both
        // stay in step.
        baiduAddressAdapter.cityId = cityAreaId.toString()
    }

    private fun setCityName(mCityName: String) {
        cityName = mCityName
        baiduAddressAdapter.region = cityName
    }

    //使用DeliveryAddress数据中的regionName（地区名），从中解析CityName。IntentData地址数据为中国 四川省 成都市 双流区
    // 目标为 成都市
    private fun setCityNameFromRegionName(deliveryAddressModel: DeliveryAddressModel) {
        // Ids come from the model, so the detail field's focus check passes without opening the
        // popup.
        setCityAreaId(deliveryAddressModel.cityId)
        districtAreaId = deliveryAddressModel.districtId
        provinceAreaId = deliveryAddressModel.provinceId
        val regionName = deliveryAddressModel.regionName
        if (regionName.isNotEmpty()) {
            // Trace with the example above: removing the prefix leaves "四川省 成都市 双流区", cutting
            // after the first space leaves "成都市 双流区", and keeping what precedes the last space
            // gives "成都市". Two names "P C" give "C", with no space left, so it stays whole; text
            // with no space is used in full.
            var temp = regionName.replace("中国 ", "")
            temp = temp.substring(temp.indexOf(" ") + 1)
            val mName = temp.substringBeforeLast(" ")
            if (mName.isNotEmpty()) {
                setCityName(mName)
            }
        }
    }

    companion object {
        /**
         * Intent extra keys read by the lazy properties above.
         */
        const val KEY_OPERATE_TYPE = "KEY_OPERATE_TYPE"
        const val KEY_DELIVERY_ID = "KEY_DELIVERY_ID"
        const val KEY_HAS_DEFAULT_ADDRESS = "KEY_HAS_DEFAULT_ADDRESS"
        const val EDIT_ADDRESS = 1
        const val NEW_ADDRESS = 0
        //默认添加地址
        const val NO_DEFAULT_ADDRESS = false
        /**
         * start defaults hasDefaultAddress to true, while the intent read defaults to false; a new
         * address pre-checks the default switch only when the value is false.
         */
        const val DEFAULT_ADDRESS = true

        /**
         * Puts all three extras in one Bundle, so the lazy reads always find them when the
         * activity is launched through here.
         */
        fun start(
            context: Context,
            operateType: Int = NEW_ADDRESS,
            deliveryId: Int = -1,
            hasDefaultAddress: Boolean = DEFAULT_ADDRESS
        ) {
            val intent = Intent(context, BuyDeliveryAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(KEY_OPERATE_TYPE, operateType)
            bundle.putInt(KEY_DELIVERY_ID, deliveryId)
            bundle.putBoolean(KEY_HAS_DEFAULT_ADDRESS, hasDefaultAddress)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Runs on each city tap. It re-registers the city header's click, which returns the list to
     * the province's cities, and it shows the chosen city in the header when region is not null.
     */
    fun onCityClickNew(
        region: ChildRegion?,
        city: ChildRegion,
        originalDatas: List<ChildRegion>,
        view: View,
        adpt: ChooseProvinceAdapter
    ) {
        view.findViewById<AppCompatTextView>(R.id.tv_city_name)
            .setOnClickListener {
                //切换回显示 "请选择城市"
                view.findViewById<AppCompatTextView>(R.id.tv_city_name).text = "请选择城市"
                view.findViewById<AppCompatTextView>(R.id.tv_city_name).setTextColor(colorOfRes(R.color.color_ff542a))
                view.findViewById<AppCompatTextView>(R.id.tv_country_name).visibility = View.GONE
                //下面展示城市信息
                adpt.clearCity()
                // originalDatas here is the province's childCity list, so this goes back up
                // exactly one level.
                adpt.refreshData(originalDatas)
            }
        if (region != null) {
            view.findViewById<AppCompatTextView>(R.id.tv_city_name).text = city.name
            view.findViewById<AppCompatTextView>(R.id.tv_city_name).setTextColor(colorOfRes(R.color.black_333))
            view.findViewById<AppCompatTextView>(R.id.tv_country_name).visibility = View.VISIBLE
        }
    }

    /**
     * Runs on each province tap. It shows the province name, turns the city header into a prompt
     * and hides the letter bar. It also re-registers the province header's click, which returns to
     * the full province list.
     */
    fun onProvinceClickNew(
        province: ChildRegion,
        originalDatas: List<ChildRegion>,
        view: View,
        adpt: ChooseProvinceAdapter
    ) {
        view.findViewById<AppCompatTextView>(R.id.tv_city_name).text = "请选择城市"
        view.findViewById<AppCompatTextView>(R.id.tv_city_name).visibility = View.VISIBLE
        view.findViewById<AppCompatTextView>(R.id.tv_city_name).setTextColor(colorOfRes(R.color.color_ff542a))
        //清除省份排序控件
        view.findViewById<LetterSortBar>(R.id.letter_sort_bar).visibility = View.GONE
        view.findViewById<AppCompatTextView>(R.id.tv_province_name)
            .setOnClickListener {
                //切换回显示 "请选择省份"
                view.findViewById<AppCompatTextView>(R.id.tv_province_name).text = "请选择省份"
                view.findViewById<AppCompatTextView>(R.id.tv_province_name).setTextColor(colorOfRes(R.color.color_ff542a))
                view.findViewById<AppCompatTextView>(R.id.tv_city_name).visibility = View.GONE
                view.findViewById<AppCompatTextView>(R.id.tv_country_name).visibility = View.GONE
                //下面展省份信息
                adpt.clearProvince()
                adpt.clearCity()
                // The letter bar was hidden on the province tap; rebuilding it here shows it again
                // for the full list.
                resetSortLetters(view, originalDatas)
                adpt.refreshData(originalDatas)
            }
        view.findViewById<AppCompatTextView>(R.id.tv_province_name).text = province.name
        view.findViewById<AppCompatTextView>(R.id.tv_province_name).setTextColor(colorOfRes(R.color.black_333))
    }
}
