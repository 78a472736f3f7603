/*
 * Describes a request of type 20 carrying one URL. checkParams validates the URL before
 * writeToBundle stores it alongside the base fields.
 */
package unnamed;

import android.os.Bundle;

/**
 * 发票插卡请求
 */
public final class WXInvoiceAuthInsertReq extends BaseRequest {

    /** 插卡 URL */
    public String url;

    public WXInvoiceAuthInsertReq() {
    }

    @Override
    public final int getType() {
        return 20;
    }

    @Override
    public final boolean checkParams() {

        if (Strings.isNullOrEmpty(this.url))
        {
            Log2.error("MicroMsg.SDK.WXInvoiceAuthInsert.Req", "url should not be empty");
            return false;
        }

        // Length counts UTF-16 chars, so the limit is 10240 characters. A URL of 10241 characters
        // fails with a warning rather than an error.
        if (url.length() > 10 * 1024)
        {
            Log2.warn("MicroMsg.SDK.WXInvoiceAuthInsert.Req", "url must be in 10k");
            return false;
        }

        return true;
    }

    @Override
    public final void writeToBundle(Bundle bundle) {
        super.writeBaseFields(bundle);
        bundle.putString("_wxapi_invoice_auth_insert_req_url", url);
    }
}
