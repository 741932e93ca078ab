/*
 * Holds a list of topics, each one an id string and a content string.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class HotTopicResult extends BaseData {

    public List<TopicListData> data;

    /**
     * An inner, non-static class, so every instance is tied to an enclosing HotTopicResult.
     */
    public class TopicListData {
        public String topic_id;
        public String topic_content;
    }

}
