package com.velvonia.notificationtechnology.models;

/**
 * Common type of the rows kept in the library's Room database, so that the repository's generic
 * tasks and listeners can take any of them.
 */
public interface RoomDbEntity {
}
