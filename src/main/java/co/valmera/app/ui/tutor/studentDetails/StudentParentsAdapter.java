package co.valmera.app.ui.tutor.studentDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.acme.R;
import co.valmera.app.data.model.base.UserBaseModel;

import java.util.ArrayList;

public class StudentParentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ParentActionListener {
        void onEditClicked(UserBaseModel parent);

        void onMessageClicked(UserBaseModel parent);
    }

    private final Context context;
    private ArrayList<UserBaseModel> parents;
    private boolean editable;
    private ParentActionListener listener;

    public StudentParentsAdapter(Context context, ArrayList<UserBaseModel> parents) {
        this.context = context;
        this.parents = parents;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setListener(ParentActionListener listener) {
        this.listener = listener;
    }

    public void updateList(ArrayList<UserBaseModel> parents) {
        this.parents = parents;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_student_parent, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserBaseModel parent = parents.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_parent_name)).setText(parent.getName());
        View edit = row.findViewById(R.id.btn_edit_parent);
        edit.setVisibility(editable ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(v -> listener.onEditClicked(parent));
        row.findViewById(R.id.btn_msg_parent).setOnClickListener(v -> listener.onMessageClicked(parent));
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }
}
