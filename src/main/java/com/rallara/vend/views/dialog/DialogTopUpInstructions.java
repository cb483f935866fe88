/*
 * Inflates the layout through the binding in onCreateView, then fills the list in onViewCreated,
 * which must run after it because it uses that binding. Each string of top_up_instructions becomes
 * one Instructions row handed to InstructionsAdapter.
 */
package com.rallara.vend.views.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseDialogFragment;
import com.rallara.vend.databinding.DialogTopUpInstructionsBinding;
import com.rallara.vend.views.dialog.adapters.InstructionsAdapter;

import java.util.ArrayList;

/**
 * Full-screen list of the steps for topping up the vending wallet, numbered from the
 * top_up_instructions array; the floating button closes it.
 */
public class DialogTopUpInstructions extends BaseDialogFragment {
  private DialogTopUpInstructionsBinding binding;

  public DialogTopUpInstructions() { }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DialogTopUpInstructionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ArrayList<Instructions> instructions = new ArrayList<>();
    String[] steps = getResources().getStringArray(R.array.top_up_instructions);
    // Numbers start at 1, not at the index: the first step (i = 0) is labelled "1", so a list of
    // five steps is labelled 1 to 5.
    for (int i = 0; i < steps.length; i++) {
      instructions.add(new Instructions(String.valueOf(i + 1), steps[i]));
    }
    binding.listView.setAdapter(new InstructionsAdapter(getActivity(), instructions));
    binding.fab.setOnClickListener(v -> dismiss());
  }
}
