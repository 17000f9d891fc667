package com.tornetra.net.notification_module.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvonia.notificationtechnology.NotiNoti;
import com.velvonia.notificationtechnology.listeners.CloudMessageCreateUpdateDeleteListener;
import com.velvonia.notificationtechnology.listeners.RoomDbGetByIdListener;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.velvonia.notificationtechnology.models.RoomDbEntity;
import com.velvonia.notificationtechnology.repositories.roomdb.MyCloudMessageRoomDatabaseRepository;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.velvonia.notificationtechnology.utils.MyNotificationManager;
import com.tornetra.net.R;
import com.tornetra.net.databinding.MyRecyclerviewItemNotificationBinding;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class MyAdapter_RV_Notifications extends RecyclerView.Adapter {
    private ArrayList<MyNotificationEntity> notificationItems;
    private Context context;

    public MyAdapter_RV_Notifications(Context context, ArrayList<MyNotificationEntity> notificationItems) {
        this.notificationItems = notificationItems;
        this.context = context;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyRecyclerviewItemNotificationBinding binding = MyRecyclerviewItemNotificationBinding.inflate(LayoutInflater.from(context), viewGroup, false);

        return new NotificationItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyNotificationEntity currentNotificationItem = notificationItems.get(viewHolder.getAdapterPosition());

        NotificationItemViewHolder viewHolder1 = (NotificationItemViewHolder) viewHolder;

        viewHolder1.binding.setItem(currentNotificationItem);

        int newNotiStringRes = NotiNoti.getSettingsRepository(context.getApplicationContext()).getNewNotiStringRes();
        viewHolder1.binding.setNewText(newNotiStringRes != 0 ? context.getString(newNotiStringRes) : context.getString(R.string.new_text));

        int notiListItemDefaultThumbnailDrawableRes = NotiNoti.getSettingsRepository(context.getApplicationContext()).getNotiListItemDefaultThumbnailDrawableRes();

        if (!TextUtils.isEmpty(currentNotificationItem.notificationImageUrl)) {
            Glide.with(context)
                    .load(currentNotificationItem.notificationImageUrl)
                    .placeholder(R.drawable.plc)
                    .error(R.drawable.plc)
                    .fitCenter()
                    .into(viewHolder1.binding.imageViewThumbnail);
        } else if (notiListItemDefaultThumbnailDrawableRes != 0) {
            Glide.with(context)
                    .load(notiListItemDefaultThumbnailDrawableRes)
                    .fitCenter()
                    .into(viewHolder1.binding.imageViewThumbnail);
        } else {
            Glide.with(context)
                    .load(R.drawable.plc)
                    .fitCenter()
                    .into(viewHolder1.binding.imageViewThumbnail);
        }

        if (currentNotificationItem.clicked) {
            viewHolder1.binding.textViewNew.setVisibility(View.GONE);
        } else {
            viewHolder1.binding.textViewNew.setVisibility(View.VISIBLE);
        }

        viewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogger.e("onClick: " + "Stored notification clicked.");

                MyCloudMessageRoomDatabaseRepository.getInstance(context).getNotificationItemById(currentNotificationItem.id, new RoomDbGetByIdListener() {
                    @Override
                    public void onGetFinished(@Nullable RoomDbEntity roomDbEntity) {
                        if (roomDbEntity instanceof MyNotificationEntity) {
                            MyNotificationEntity notificationEntity = (MyNotificationEntity) roomDbEntity;

                            if (!notificationEntity.clicked) {
                                if (NotiNoti.getOnNotificationActionListener() != null) {
                                    NotiNoti.getOnNotificationActionListener().onNotificationClicked(notificationEntity);
                                }
                            }

                            notificationEntity.clicked = true;

                            MyNotificationManager.clickedNotification = notificationEntity;

                            MyCloudMessageRoomDatabaseRepository.getInstance(context).saveOrUpdateNotificationItem(notificationEntity, new CloudMessageCreateUpdateDeleteListener() {
                                @Override
                                public void onFinished() {
                                    if (context instanceof Activity) {
                                        ((Activity) context).finish();
                                    }
                                }
                            });
                        }
                    }
                });

            }
        });

        viewHolder1.binding.executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        return notificationItems.get(position).id.hashCode();
    }

    @Override
    public int getItemCount() {
        return notificationItems.size();
    }

    public void setNotificationItems(ArrayList<MyNotificationEntity> notificationItems) {
        this.notificationItems = notificationItems;
        notifyDataSetChanged();
    }

    static class NotificationItemViewHolder extends RecyclerView.ViewHolder {
        private MyRecyclerviewItemNotificationBinding binding;

        NotificationItemViewHolder(MyRecyclerviewItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
