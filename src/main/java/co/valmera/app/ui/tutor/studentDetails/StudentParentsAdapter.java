package co.valmera.app.ui.tutor.studentDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.acme.R;
import co.valmera.app.data.model.base.UserBaseModel;

import java.util.ArrayList;

public class StudentParentsAdapter extends RecyclerView.Adapter<StudentParentsAdapter.ParentViewHolder> {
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
    public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_student_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ParentViewHolder holder, int position) {
        UserBaseModel parent = parents.get(position);
        holder.tv_parent_name.setText(parent.getName());
        holder.btn_edit_parent.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.btn_edit_parent.setOnClickListener(v -> listener.onEditClicked(parent));
        holder.btn_msg_parent.setOnClickListener(v -> listener.onMessageClicked(parent));
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }

    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_parent_name)
        public TextView tv_parent_name;

        @BindView(R.id.btn_edit_parent)
        public Button btn_edit_parent;

        @BindView(R.id.btn_msg_parent)
        public Button btn_msg_parent;

        public ParentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
