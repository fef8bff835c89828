/*
 * Runs a runtime permission request for a host activity through EasyPermissions as a view-less
 * fragment, and reports the outcome through callback fields that startFromActivity sets before
 * adding it. onCreate fills in default dialog texts and records which permissions are already
 * held. onResume requests whatever is missing and may show a top banner on the activity's decor
 * view. Results come back through onRequestPermissionsResult into EasyPermissions, which calls
 * onPermissionsGranted or onPermissionsDenied. Flags limit each of those to one run. Each then
 * hides the banner and either removes the fragment or leaves it to wait for the app-settings
 * result in onActivityResult.
 */
package com.qualador.opt.ahs_permission

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.opt.ahs_permission.delegate.RationaleCallback
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class PermissionRequestFragment : Fragment(),
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {


    /**
     * Parsed lazily from the "params" argument that newInstance stores; a missing parcelable falls
     * back to a default PermissionRequestParam, but requireArguments throws if no arguments bundle
     * was set at all.
     */
    private val param: PermissionRequestParam by lazy {
        requireArguments().getParcelable("params") ?: PermissionRequestParam()
    }

    private var topFloatView: View? = null

    /**
     * onResume can run many times, for example after the system dialog or the settings screen
     * closes, so these flags make the grant and deny handlers act at most once per fragment
     * instance.
     */
    var grantFuncInvoked = false

    var denyFuncInvoked = false

    /**
     * Permissions already held when the fragment was created; onPermissionsGranted merges them
     * with the newly granted ones so the callback sees the full granted set.
     */
    private val cachedGrantedPermissions: HashSet<String> by lazy { HashSet<String>() }

    var rationaleCallback: RationaleCallback? = null

    var permissionGrantedCallback: ((List<String>) -> Unit)? = null

    /**
     * Arguments are all denied permissions, then the permanently denied subset, then the subset
     * that can still be asked for again.
     */
    var permissionDeniedCallback: ((List<String>, List<String>, List<String>) -> Unit)? = null

    var appSettingResultCallback: (() -> Unit)? = null

    var permissionCloseCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (param.negativeButtonText.isNullOrEmpty()) {
            param.negativeButtonText = getString(R.string.ahs_permission_rationale_negative_btn)
        }

        if (param.positiveButtonText.isNullOrEmpty()) {
            param.positiveButtonText = getString(R.string.ahs_permission_rationale_positive_btn)
        }

        // The default rationale embeds the list's toString form, so a single-element list appears
        // in brackets.
        if (param.rationale.isNullOrEmpty()) {
            param.rationale =
                getString(R.string.ahs_permission_rationale, param.permissions.toString())
        }

        // Taken before any request is made, so it holds only permissions granted before this
        // fragment ran.
        initGrantedPermissions()
    }

    private fun initGrantedPermissions() {
        cachedGrantedPermissions.clear()
        param.permissions.forEach {
            if (EasyPermissions.hasPermissions(requireContext(), it)) {
                cachedGrantedPermissions.add(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The same request code, 10086, is passed to onPermissionsGranted in the else branch;
        // EasyPermissions reports any missing permission here, even if others are granted.
        if (!EasyPermissions.hasPermissions(requireContext(), *param.permissions.toTypedArray())) {
            val permissionRequest =
                PermissionRequest.Builder(this, 10086, *param.permissions.toTypedArray())
                    .setRationale(param.rationale)
                    .setPositiveButtonText(param.positiveButtonText)
                    .setNegativeButtonText(param.negativeButtonText)
                    .build()
            EasyPermissions.requestPermissions(permissionRequest)

            if (param.topFloatModel != null) {
                // Posting defers adding the banner to the decor view's message queue instead of
                // doing it inside onResume.
                requireActivity().window.decorView.post {
                    showTopFloatView()
                }
            }
        } else {
            // Nothing is missing, for example after the user grants access in settings and
            // returns, so the grant path runs without showing a dialog.
            onPermissionsGranted(10086, param.permissions)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions splits the results and calls back into this fragment's grant, deny and
        // rationale methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (denyFuncInvoked) {
            return
        }

        // AhsPermission separates the denied permissions into those that can no longer be asked
        // for and the rest.
        val permanentlyDeniedList =
            AhsPermission.getPermanentlyDeniedPermissions(perms, requireActivity())
        val nonPermanentlyDeniedList =
            AhsPermission.getNotPermanentlyDeniedPermissions(perms, requireActivity())

        hideTopFloatView()
        permissionDeniedCallback?.invoke(perms, permanentlyDeniedList, nonPermanentlyDeniedList)

        val appSettingDialogParam = param.appSettingDialogParam

        if (permanentlyDeniedList.isNotEmpty() && appSettingDialogParam != null) {
            //有权限被永久拒绝，跳转系统设置
            AhsPermission.startAppSettings(this, appSettingDialogParam)
        } else {
            // Removing the fragment leads to onDestroy, which fires permissionCloseCallback
            // because permissions are still missing.
            finishSelf()
        }

        denyFuncInvoked = true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (grantFuncInvoked) {
            return
        }

        hideTopFloatView()

        // For a mixed result the grant handler runs with only the granted part. With params
        // [CAMERA, RECORD_AUDIO], CAMERA cached, and perms [RECORD_AUDIO], the union has 2 entries
        // and the fragment finishes. If the union held only CAMERA, 1 < 2 would keep the fragment
        // when a settings dialog is configured, leaving the deny handler to open settings.
        val permissions = HashSet<String>()
        permissions.addAll(cachedGrantedPermissions)
        permissions.addAll(perms)

        permissionGrantedCallback?.invoke(permissions.toList())

        if (permissions.size < param.permissions.size) {
            if (param.appSettingDialogParam == null) {
                finishSelf()
            }
        } else {
            finishSelf()
        }

        grantFuncInvoked = true
    }

    /**
     * Passes the rationale dialog's outcome to the optional RationaleCallback.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        rationaleCallback?.onRationaleAccepted(requestCode)
    }

    override fun onRationaleDenied(requestCode: Int) {
        rationaleCallback?.onRationaleDenied(requestCode)
    }

    /**
     * Skipped when the fragment is detached; the removal commit is asynchronous, so the fragment
     * is still added when hideTopFloatView runs after it.
     */
    private fun finishSelf() {
        if (isAdded) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .remove(this)
                .commit()

            hideTopFloatView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The lambda runs only when AhsPermission accepts this result as its settings request; it
        // then notifies the caller and removes the fragment.
        AhsPermission.onActivityResult(requestCode, resultCode, data) { _, _ ->
            appSettingResultCallback?.invoke()
            finishSelf()
        }
    }

    private fun hideTopFloatView() {
        if (isAdded && topFloatView != null) {
            val activity = requireActivity()

            // A finishing or destroyed activity cannot animate or remove views safely, so the
            // banner is left alone.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            // Assumes the window's decor view is a FrameLayout; showTopFloatView adds the banner
            // to it with the same cast.
            val decorView = activity.window.decorView as FrameLayout

            topFloatView?.let {
                // Slides the banner up by its own height while fading it out over 300 ms.
                it.animate()
                    .translationY(-it.height.toFloat())
                    .alpha(0.0f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The activity may have gone away during the 300 ms animation, so its
                            // state is checked again before the view is removed.
                            if (activity.isDestroyed || activity.isFinishing) {
                                return
                            }
                            topFloatView?.setVisibility(View.GONE)
                            decorView.removeView(topFloatView)
                            // Clearing the field lets showTopFloatView create a new banner later,
                            // and makes a repeat hide call return early.
                            topFloatView = null
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // A cancelled animation is handled like a finished one, so the banner
                            // is still removed.
                            onAnimationEnd(animation)
                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
            }
        }
    }

    private fun showTopFloatView() {
        // Only one banner exists at a time; the field stays set until the hide animation ends.
        if (isAdded && topFloatView == null) {
            val activity = requireActivity()

            val decorView = activity.window.decorView as FrameLayout
            topFloatView =
                LayoutInflater.from(requireContext()).inflate(R.layout.permission_top_float, decorView, false)
            topFloatView?.let {
                it.findViewById<AppCompatTextView>(R.id.tv_title)?.let { titleView ->
                    titleView.text = param.topFloatModel?.title
                }
            }
            topFloatView?.let {
                it.findViewById<AppCompatTextView>(R.id.tv_description)?.let { descriptionView ->
                    descriptionView.text = param.topFloatModel?.description
                }
            }

            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Places the banner just below the status bar.
            lp.topMargin = StatusBarUtil.getStatusBarHeight(activity)

            decorView.addView(topFloatView, lp)

            topFloatView?.let {
                // Runs after layout so the height is known; the banner starts shifted up by its
                // own height and slides down to its final position.
                it.post {
                    it.translationY = -it.height.toFloat()
                    it.animate().translationY(0.0f).alpha(1.0f)
                        .setDuration(300)
                        .setInterpolator(AccelerateInterpolator())
                        .setListener(null)
                }
            }
        }
    }

    /**
     * Called whenever the fragment is destroyed while any requested permission is still missing,
     * whether the user denied access, dismissed the dialog or the fragment was removed.
     */
    override fun onDestroy() {
        hideTopFloatView()
        if (!EasyPermissions.hasPermissions(
                requireContext(),
                *param.permissions.toTypedArray()
            )
        ) {
            permissionCloseCallback?.invoke()
        }
        super.onDestroy()
    }

    companion object {

        /**
         * Stores the params under the "params" key that the lazy param property reads.
         */
        @JvmStatic
        private fun newInstance(permissionRequestParam: PermissionRequestParam): PermissionRequestFragment {
            val fragment = PermissionRequestFragment()

            val bundle = Bundle()
            bundle.putParcelable("params", permissionRequestParam)
            fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun startFromActivity(
            activity: FragmentActivity, permissionRequestParam: PermissionRequestParam,
            permissionGrantedCallback: ((List<String>) -> Unit)? = null,
            permissionDeniedCallback: ((List<String>, List<String>, List<String>) -> Unit)? = null,
            callback: RationaleCallback? = null,
            appSettingResultCallback: (() -> Unit)? = null,
            permissionCloseCallback: (() -> Unit)? = null
        ) {
            // The fragment is added without a container, so it shows no UI of its own. It is
            // tagged with the activity's simple class name. The commit is asynchronous, so
            // onCreate and onResume run later.
            if (!activity.isFinishing) {
                val fragment = newInstance(permissionRequestParam)
                fragment.permissionGrantedCallback = permissionGrantedCallback
                fragment.permissionDeniedCallback = permissionDeniedCallback
                fragment.rationaleCallback = callback
                fragment.appSettingResultCallback = appSettingResultCallback
                fragment.permissionCloseCallback = permissionCloseCallback

                activity.supportFragmentManager
                    .beginTransaction()
                    .add(fragment, activity::class.java.simpleName)
                    .commit()
            }
        }

        @JvmStatic
        fun startFromFragment(
            fragment: Fragment, permissionRequestParam: PermissionRequestParam,
            permissionGrantedCallback: ((List<String>) -> Unit)? = null,
            permissionDeniedCallback: ((List<String>, List<String>, List<String>) -> Unit)? = null,
            callback: RationaleCallback? = null,
            appSettingResultCallback: (() -> Unit)? = null,
            permissionCloseCallback: (() -> Unit)? = null
        ) {
            // The request is hosted by the caller's activity, not by the caller fragment itself,
            // and nothing happens if the caller fragment is not attached.
            if (fragment.isAdded) {
                startFromActivity(
                    fragment.requireActivity(), permissionRequestParam,
                    permissionGrantedCallback, permissionDeniedCallback,
                    callback, appSettingResultCallback, permissionCloseCallback
                )
            }
        }
    }

}
