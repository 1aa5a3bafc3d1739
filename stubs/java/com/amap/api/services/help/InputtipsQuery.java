// Stand-in for the AMap search SDK (not served by any registry): an input-tips query (the city is not used).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }
}
