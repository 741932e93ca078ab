/*
 * Called by ShareHttpUtils.getShortLink; the result is null there whenever success is false.
 */
package com.braredex.norbeza.umshare;

import com.braredex.norbeza.model.ShareShortLinkResult;

public interface ShareShortCallback {
    void complite(boolean success,ShareShortLinkResult shareShortLinkResult);
}
