/*
 * Sets the single assignment repository field of OrderDeclineReasonDialogFragment. injectMembers
 * takes one value from the provider per call and writes it with the static setter. That setter can
 * also be called directly with a ready instance.
 */
package com.talmetec.driver.fragment.dtd;

import com.talmetec.driver.di.AssignmentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for the decline-reason dialog; it only needs the assignment repository.
 */
public final class OrderDeclineReasonDialogFragment_MembersInjector implements MembersInjector<OrderDeclineReasonDialogFragment> {
  private final Provider<AssignmentRepository> assignmentRepositoryProvider;

  public OrderDeclineReasonDialogFragment_MembersInjector(
      Provider<AssignmentRepository> assignmentRepositoryProvider) {
    this.assignmentRepositoryProvider = assignmentRepositoryProvider;
  }

  public static MembersInjector<OrderDeclineReasonDialogFragment> create(
      Provider<AssignmentRepository> assignmentRepositoryProvider) {
    return new OrderDeclineReasonDialogFragment_MembersInjector(assignmentRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderDeclineReasonDialogFragment instance) {
    // The provider is asked again on each injection, so every new dialog gets whatever the
    // provider returns at that time.
    injectAssignmentRepository(instance, assignmentRepositoryProvider.get());
  }

  public static void injectAssignmentRepository(OrderDeclineReasonDialogFragment instance,
      AssignmentRepository assignmentRepository) {
    // A plain field write, so a null argument is stored without a check.
    instance.assignmentRepository = assignmentRepository;
  }
}
