package com.velvonia.notificationtechnology.listeners;

import androidx.annotation.Nullable;

import com.velvonia.notificationtechnology.models.RoomDbEntity;

/**
 * Receives the entity found by id on the main thread, or null when there is no such row.
 */
public interface RoomDbGetByIdListener {
    void onGetFinished(@Nullable RoomDbEntity roomDbEntity);
}
