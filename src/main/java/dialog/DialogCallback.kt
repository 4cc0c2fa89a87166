/*
 * Button callbacks for DialogBuilder: onConfirm for the positive button, onClickCancel for the
 * negative one.
 */
package dialog

/** DialogBuilder 按钮回调 */
interface DialogCallback {
    fun onConfirm()
    fun onClickCancel()
}
