/*
 * Shows a wheel built from the options saved under the fixed title "真心话". When the start image is
 * tapped, it shows the string passed to the listener's a callback in a dialog. The edit button
 * opens EditZhutiActivity for the same title and finishes this screen.
 */
package tai.hljh.meeting.activty

import android.widget.FrameLayout
import android.widget.ImageView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.turntableview.TurntableView

import org.litepal.LitePal

import tai.hljh.meeting.R
import tai.hljh.meeting.ad.AdActivity
import tai.hljh.meeting.entity.ZhutiContent
import tai.hljh.meeting.view.DialogHelper

class ZhuanpanActivity : AdActivity() {
    override fun getLayoutId(): Int = R.layout.activity_zhuanpan

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topbar).u("真心话/大冒险")
        findViewById<QMUIAlphaImageButton>(R.id.btnEdit).setOnClickListener {
            EditZhutiActivity.startEditor(activity,"真心话",true)
            finish()
        }
        findViewById<QMUIAlphaImageButton>(R.id.back).setOnClickListener {
            finish()
        }
        // This title must match the one passed to startEditor, or the wheel would read a different
        // list.
        val zhutiContents = LitePal.where("title = ?", "真心话").find(ZhutiContent::class.java)
        val list = ArrayList<String>()
        zhutiContents.forEach {
            // Options are trimmed so that surrounding whitespace does not appear on the wheel.
            list.add(it.content.trim())
        }
        // The row count and the trimmed texts are passed together, one text per stored row, in
        // query order.
        findViewById<TurntableView>(R.id.turntableView).w(zhutiContents.size, list)

        findViewById<ImageView>(R.id.ivStart).setOnClickListener {
            findViewById<TurntableView>(R.id.turntableView).x(7, object : com.turntableview.a {
                override fun a(i: Int, str: String) {

                    // The result can arrive after the screen has started finishing. In that case
                    // no dialog is shown.
                    if(!activity.isFinishing){
                        DialogHelper.showContentDialog(activity,"真心话/大冒险", str)
                    }
                }

                override fun onStart() {

                }

            })
        }
        showBanner(findViewById<FrameLayout>(R.id.bannerView), findViewById<FrameLayout>(R.id.bannerView2))
    }
}
