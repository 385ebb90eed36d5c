/*
 * Shows text in a Dialog whose body is the platform simple_list_item_1 layout, filled in during
 * init.
 */
package tip

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

/**
 * A plain dialog with one line of text.
 */
class TipDialog(context: Context, text: String) : Dialog(context) {
    /**
     * Inflated with a null parent, so the layout root's params are dropped and the dialog window
     * sizes it.
     */
    private val body: View = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null)

    init {
        body.findViewById<TextView>(android.R.id.text1).text = text
        setContentView(body)
    }
}
