/*
 * Shows a floating money-entry overlay and sends the entered bill to the server. obtain stores the
 * context, category id and bill type in companion fields and returns the single shared instance,
 * so it must run before showInputWindow, which reads appContext with !!. showInputWindow inflates
 * the layout, adds it as an overlay window, wires dragging on the card and closing on other
 * touches, and hooks the calculator's save callback. That callback checks the amount and category,
 * then calls addBillRemote, which sends the bill, posts a refresh event and removes the window.
 */
package ralvonix

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import api.ApiClient
import app.base.BaseHelper
import app.user.session.UserSessionManager
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.FloatLayoutMoneyInputBinding
import event.EventBus
import http.user.UserRequestParams
import overlay2.DragTouchListener
import overlay2.FloatingViewManager
import event.RefreshEvent

class RalvoNixInput : BaseHelper() {
    private val apiService: ApiClient by lazy { ApiClient.getInstance() }


    /**
     * Set by the calculator's total toggle and sent as is_statistics 1 or 0; because the instance
     * is shared, the last choice carries into the next window.
     */
    private var inputTotal =true;
    /**
     * Passed to DragTouchListener and stays 0 unless a caller sets it.
     */
    var touchSlop: Int = 0

    /**
     * These fields hold the arguments of the latest obtain call; each call overwrites them for the
     * one shared instance.
     */
    companion object Factory {
        var appContext: Context? = null
        var categoryId:Long = 0
        /**
         * Stays 2 until obtain sets it.
         */
        var billType:Int = 2
        fun obtain(context: Context,categoryId:Long,categoryType:Int): RalvoNixInput {
            appContext = context
            this.categoryId = categoryId
            this.billType = categoryType
            return Holder.getInstance()
        }
    }


    /**
     * The window closes only from inside the call block. On failure a message is shown, the window
     * stays open and no refresh is posted.
     */
    private fun addBillRemote(type: Int, cate_id: Long, title: String, money: Long, bill_time: Long, ledger_id: Long, account_id: String, inputTotal: Int, menuView: View) {
        // The request map uses the server's field names and goes through
        // UserRequestParams.addUserParams before addBill; the refresh and window removal run only
        // after addBill returns.
        launch(
            action = {
                val params = HashMap<String, Any>()
                params["title"] = title
                params["money"] = money
                params["bill_time"] = bill_time
                params["cate_id"] = cate_id
                params["type"] = type
                params["ledger_id"] = ledger_id
                params["account_id"] = account_id
                params["is_statistics"] = inputTotal
                apiService.addBill(UserRequestParams.addUserParams(params))
                EventBus.post(RefreshEvent(1))
                FloatingViewManager.getInstance(appContext!!)?.removeView(menuView)
            },
            fail = {
                Toast.makeText(appContext, "记账失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * The instance is created once, when Holder is first accessed, and obtain always returns it.
     */
    object Holder {
        val holder = RalvoNixInput()

        fun getInstance(): RalvoNixInput {
            return holder
        }
    }

    /**
     * Both tap callbacks consume the event and do nothing else; the detector is handed to
     * DragTouchListener.
     */
    inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }
    }

    fun showInputWindow() {
        val menuView: View = LayoutInflater.from(appContext).inflate(
                R.layout.float_layout_money_input, null)
        val binding: FloatLayoutMoneyInputBinding = FloatLayoutMoneyInputBinding.bind(menuView)
        val gestureDetector = GestureDetector(appContext, TapListener())
        binding.calculatorView.setIsShowInFloat(true)

        // TYPE_APPLICATION_OVERLAY is used from API 26 (O) on, TYPE_PHONE below it.
        val layoutParamsType: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParamsType=WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParamsType=WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Full width and content height; the layout flags let the window sit in and beyond the
        // screen bounds.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            layoutParamsType,
            WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        FloatingViewManager.getInstance(appContext!!)?.addView(menuView, params)
        // The second callback re-applies params to the added view through updateView; the first
        // callback is empty.
        binding.itemCard.setOnTouchListener(
            DragTouchListener(
                params,
                touchSlop,
                {
                },
                {
                    FloatingViewManager.getInstance(appContext!!)
                        ?.updateView(menuView, params)
                },
                gestureDetector
            )
        )

        // 触摸悬浮窗空白区域时关闭
        menuView.setOnTouchListener(object : View.OnTouchListener {
            // Any touch that reaches the root view closes the window; returning true consumes it.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                FloatingViewManager.getInstance(appContext!!)
                    ?.removeView(menuView)
                return true
            }

        })
        binding.calculatorView.onInputTotalClick = { onSelected ->
            inputTotal = onSelected
        }
        binding.calculatorView.onSaveClick = save@{
            val totalMoney = binding.calculatorView.getFinalMoney()
            val remark = binding.calculatorView.getRemark()
            // Milliseconds become whole seconds by integer division, e.g. 5500 gives 5.
            val time = binding.calculatorView.time / 1000
            val total = if (inputTotal) 1 else 0
            // A zero amount or category 0 returns silently and leaves the window open.
            if (totalMoney == 0L) {
                return@save
            }
            if (categoryId==0L){
                return@save
            }
            // The ledger id is read at save time, not when the window is shown.
            val currentLedgerId = UserSessionManager.getUserPreferences().getCurrentBookId()
            // account_id is always sent as an empty string.
            addBillRemote(billType, categoryId, remark, totalMoney, time, currentLedgerId, "", total, menuView)
        }
    }
}
