package com.garlalix.base.network.report.bean;

import java.io.Serializable;

/**
 * A feedback submission. Its three fields are fixed at construction; only the sign is set later.
 */
public class CommitQuestionRequest implements Serializable {
    private String question;   //问题类型
    private String content;    //问题描述
    private String contact;    //联系方式
    private String sign;       //签名

    /**
     * sign stays null until setSign is called.
     */
    public CommitQuestionRequest(String question, String content, String contact) {
        this.question = question;
        this.content = content;
        this.contact = contact;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
