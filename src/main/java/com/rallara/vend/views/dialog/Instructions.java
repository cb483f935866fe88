/*
 * Immutable pair of a count label and an instruction text, both strings set once in the
 * constructor and exposed through getters.
 */
package com.rallara.vend.views.dialog;

public class Instructions {
  private String count;
  private String instruction;

  public Instructions(String count, String instruction) {
    this.count = count;
    this.instruction = instruction;
  }

  public String getCount() {
    return count;
  }

  public String getInstruction() {
    return instruction;
  }
}
