package com.braredex.pickup.result;

public class ConversationInfoResult {
}
