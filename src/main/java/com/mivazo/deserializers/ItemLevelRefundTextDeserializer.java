/*
 * Turns a JSON element into an ItemLevelRefundText holding a colour string and a text. An object
 * gives its colour from color_code and its text from text, and a missing field falls back to a
 * default. Any element that cannot be read as an object, such as a bare string, makes
 * getAsJsonObject throw. That element's own string then becomes the text, paired with the default
 * colour.
 */
package com.mivazo.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivazo.myOrders.orderDetailBeans.ItemLevelRefundText;

import java.lang.reflect.Type;

public final class ItemLevelRefundTextDeserializer implements JsonDeserializer<ItemLevelRefundText> {

  @Override
  public ItemLevelRefundText deserialize(
      JsonElement json, Type typeOfT, JsonDeserializationContext context)  {
    try {
      JsonObject jsonObject = json == null ? null : json.getAsJsonObject();
      String strColorCode = jsonObject != null && jsonObject.get("color_code") != null ? jsonObject.get("color_code").getAsString() : null;
      // A missing color_code becomes the string "null" through String.valueOf, and that has no
      // '#'. So it takes "#00A100", and so does "FF0000", while "#FF0000" is kept.
      String color =  String.valueOf(strColorCode).contains("#")  ?  String.valueOf(jsonObject == null || jsonObject.get("color_code") == null ? null : jsonObject.get("color_code").getAsString()) : "#00A100";
      String text = jsonObject == null || jsonObject.get("text") == null ? "" : jsonObject.get("text").getAsString();

      return new ItemLevelRefundText(color, text);
    } catch (Exception e) {
      // If getAsString also fails here, the exception leaves deserialize.
      String fallbackText = json == null ? null : json.getAsString();
      return new ItemLevelRefundText("#00A100", fallbackText == null ? "" : fallbackText);
    }
  }
}
