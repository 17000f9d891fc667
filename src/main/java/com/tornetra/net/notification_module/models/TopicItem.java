package com.tornetra.net.notification_module.models;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@SuppressWarnings({"SpellCheckingInspection", "unused"})
@Entity
public class TopicItem {
    @Id
    public long boxId = 0;
    public int id;

    public String title;
    public String topicIdentifier;
    public boolean checked;

    public TopicItem(long boxId, int id, String title, String topicIdentifier, boolean checked) {
        this.boxId = boxId;
        this.id = id;
        this.title = title;
        this.topicIdentifier = topicIdentifier;
        this.checked = checked;
    }
}
