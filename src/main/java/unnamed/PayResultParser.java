/*
 * Keeps the raw answer and checks it afresh on each verify call. The signed text is the part of
 * the result before &sign_type=. The signature is the quoted Base64 text after &sign=, checked
 * with SHA1withRSA against an X.509-encoded RSA key.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The pay service's answer ("resultStatus={..};memo={..};result={..}"): verify checks the
 * signature of its result ("...&sign_type=\"RSA\"&sign=\"...\"") with the public key (Base64):
 * 0 when the result carries no signature, 1 when it does not match, 2 when it does.
 */
public final class PayResultParser {
	private String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	public int verify(String key) {
		int begin = result.indexOf("result={");
		if (begin < 0) {
			return 0;
		}
		// "resultStatus={" does not match "result={", so begin finds the result part. It ends at
		// the last '}' of the whole answer.
		String content = result.substring(begin + "result={".length(), result.lastIndexOf('}'));
		int signType = content.indexOf("&sign_type=");
		int sign = content.indexOf("&sign=");
		// Either marker missing counts as unsigned and gives 0.
		if (signType < 0 || sign < 0) {
			return 0;
		}
		try {
			PublicKey publicKey = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(publicKey);
			// E.g. for the content a=1&sign_type="RSA"&sign="XYZ", the bytes of a=1 are verified,
			// in UTF-8.
			signature.update(content.substring(0, signType).getBytes("UTF-8"));
			// Quotes are stripped before Base64 decoding, so "XYZ" is decoded as XYZ.
			return signature.verify(Base64.decode(content.substring(sign + "&sign=".length()).replace("\"", ""),
					Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			// A key or signature that cannot be decoded or used also lands here and reports a
			// mismatch, 1.
			return 1;
		}
	}
}
