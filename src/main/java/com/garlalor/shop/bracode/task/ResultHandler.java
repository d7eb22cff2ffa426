/*
 * Wraps a decoded ZXing ParsedResult, exposing its result type and a text form prepared for
 * display.
 */
package com.garlalor.shop.bracode.task;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public class ResultHandler {

  private ParsedResult result;

  public ResultHandler(ParsedResult result) {
    this.result = result;
  }
	
  public CharSequence getDisplayContents() {
    String contents = result.getDisplayResult();
    // Carriage returns are stripped, so "a\r\nb" becomes "a\nb" and CRLF line breaks show as
    // single newlines.
    return contents.replace("\r", "");
  }

  public final ParsedResultType getType() {
    return result.getType();
  }
  
}
