/*
 * Lists a student's parents by name. Each row has a message button and an edit button that shows
 * only when editable is set, and both buttons report to the listener.
 */
package co.valmera.app.ui.tutor.studentDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.acme.R
import co.valmera.app.data.model.base.UserBaseModel

class StudentParentsAdapter(private val context: Context, private var parents: ArrayList<UserBaseModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ParentActionListener {
        fun onEditClicked(parent: UserBaseModel)

        fun onMessageClicked(parent: UserBaseModel)
    }

    /**
     * Read only when a row is bound, so after changing it call updateList or notify the adapter,
     * or the rows already shown keep their old button visibility.
     */
    var editable = false
    var listener: ParentActionListener? = null

    /**
     * Keeps the given list itself rather than a copy, and rebinds every row.
     */
    fun updateList(parents: ArrayList<UserBaseModel>) {
        this.parents = parents
        notifyDataSetChanged()
    }

    /**
     * There is one row type, so every holder is a bare ViewHolder over the same layout, and
     * binding finds each view by id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_student_parent, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parent = parents[position]
        val row = holder.itemView
        row.findViewById<TextView>(R.id.tv_parent_name)!!.text = parent.name
        row.findViewById<View>(R.id.btn_edit_parent)!!.apply {
            visibility = if (editable) View.VISIBLE else View.GONE
            // With a null listener the buttons do nothing; each click passes the parent that was
            // bound at that position.
            setOnClickListener { listener?.onEditClicked(parent) }
        }
        row.findViewById<View>(R.id.btn_msg_parent)!!.setOnClickListener { listener?.onMessageClicked(parent) }
    }

    override fun getItemCount() = parents.size
}
