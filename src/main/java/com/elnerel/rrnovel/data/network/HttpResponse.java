/*
 * Generic wrapper for every API answer, carrying a code, a message and the typed data.
 */
package com.elnerel.rrnovel.data.network;

/**
 * The server's answer: code 0 is success, any other code comes with a message.
 */
public class HttpResponse<T> {
    private int code;
    private String msg = "";
    private T data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public T getData() { return data; }

    public void setData(T data) { this.data = data; }

    /**
     * code starts at 0, so a response whose code was never set counts as a success.
     */
    public boolean isSuccess() { return code == 0; }
}
