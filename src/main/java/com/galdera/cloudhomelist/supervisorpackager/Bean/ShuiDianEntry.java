package com.galdera.cloudhomelist.supervisorpackager.Bean;

import java.util.List;

/**
 * A stage report of jianli.kl (queryShuiDian, queryNiMu, queryYouQi): its image ids.
 */
public class ShuiDianEntry {

    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
