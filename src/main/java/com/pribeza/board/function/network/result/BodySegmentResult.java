package com.pribeza.board.function.network.result;

/**
 * 人像分割结果：抠出人像的图片地址（背景透明的 PNG）。
 */
public class BodySegmentResult {
    public String imgUrl;

    public BodySegmentResult(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
