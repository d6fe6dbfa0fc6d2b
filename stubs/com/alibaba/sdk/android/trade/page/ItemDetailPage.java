// Stand-in for the Alibaba Baichuan item detail page request, which no registry serves.
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class ItemDetailPage {

    public final String itemId;
    public final Map<String, String> exParams;

    public ItemDetailPage(String itemId, Map<String, String> exParams) {
        this.itemId = itemId;
        this.exParams = exParams;
    }
}
