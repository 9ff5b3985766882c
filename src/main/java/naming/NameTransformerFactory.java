/*
 * Builds a set of placeholder transformers from job details, company info, user info and an
 * Android context, and wraps that set in a NameTransformerChain that rewrites strings with them.
 * createChain is the only public entry, and each call builds its own set, so a chain reads only
 * the records passed to the call that made it.
 */
package naming;

import android.content.Context;

import androidx.collection.ArraySet;

import app.placeholder.AccountTypePlaceholder;
import app.placeholder.ClientCodePlaceholder;
import app.placeholder.ClientContactFirstNamePlaceholder;
import app.placeholder.ClientContactInfoPlaceholder;
import app.placeholder.ClientContactLastNamePlaceholder;
import app.placeholder.ClientContactPersonPlaceholder;
import app.placeholder.ClientNamePlaceholder;
import app.placeholder.ClientSiteNamePlaceholder;
import app.placeholder.CompanyNamePlaceholder;
import app.placeholder.CompanyPhonePlaceholder;
import app.placeholder.CreatedDatePlaceholder;
import app.placeholder.DateTimeNowPlaceholder;
import app.placeholder.FieldWorkerPlaceholder;
import app.placeholder.JobAddressPlaceholder;
import app.placeholder.JobCodePlaceholder;
import app.placeholder.JobCompletionNotesPlaceholder;
import app.placeholder.JobDescriptionPlaceholder;
import app.placeholder.JobFinishTimePlaceholder;
import app.placeholder.JobPriorityPlaceholder;
import app.placeholder.JobStartTimePlaceholder;
import app.placeholder.JobTypePlaceholder;
import app.placeholder.SignaturePlaceholder;
import app.placeholder.SiteNamePlaceholder;
import app.placeholder.StartDateTimePlaceholder;
import app.placeholder.StripePaymentLinkPlaceholder;

import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.record.CompanyInfoRecord;
import com.briratro.work.data.record.JobDetailsRecord;

import java.util.Set;

public class NameTransformerFactory
{

	/**
	 * Eighteen placeholders take only the job record, one takes the context as well as the job
	 * record, two take company info, one takes the user and three take no argument, for
	 * twenty-five in all.
	 */
	private Set<NameTransform> createTransformers(Context context, JobDetailsRecord jobDetailsRecord, CompanyInfoRecord companyInfoRecord, UserInfo userInfo)
	{
		// ArraySet is a Set, so the order in which the chain applies these comes from its iterator
		// and need not match the order of the add calls below.
		Set<NameTransform> transformers = new ArraySet<>();
		transformers.add(new AccountTypePlaceholder(jobDetailsRecord));
		transformers.add(new ClientCodePlaceholder(jobDetailsRecord));
		transformers.add(new ClientNamePlaceholder(jobDetailsRecord));
		transformers.add(new ClientContactPersonPlaceholder(jobDetailsRecord));
		transformers.add(new ClientSiteNamePlaceholder(jobDetailsRecord));
		transformers.add(new CompanyNamePlaceholder(companyInfoRecord));
		transformers.add(new CompanyPhonePlaceholder(companyInfoRecord));
		transformers.add(new ClientContactFirstNamePlaceholder(jobDetailsRecord));
		transformers.add(new ClientContactLastNamePlaceholder(jobDetailsRecord));
		// Built with no argument, as are SignaturePlaceholder and StripePaymentLinkPlaceholder.
		transformers.add(new DateTimeNowPlaceholder());
		transformers.add(new FieldWorkerPlaceholder(userInfo));
		transformers.add(new JobAddressPlaceholder(jobDetailsRecord));
		transformers.add(new JobCodePlaceholder(jobDetailsRecord));
		transformers.add(new JobCompletionNotesPlaceholder(jobDetailsRecord));
		transformers.add(new CreatedDatePlaceholder(jobDetailsRecord));
		transformers.add(new JobDescriptionPlaceholder(jobDetailsRecord));
		transformers.add(new JobFinishTimePlaceholder(jobDetailsRecord));
		// The only transformer given the Context in addition to the job record.
		transformers.add(new JobPriorityPlaceholder(context, jobDetailsRecord));
		transformers.add(new JobStartTimePlaceholder(jobDetailsRecord));
		transformers.add(new JobTypePlaceholder(jobDetailsRecord));
		transformers.add(new ClientContactInfoPlaceholder(jobDetailsRecord));
		transformers.add(new SignaturePlaceholder());
		transformers.add(new SiteNamePlaceholder(jobDetailsRecord));
		transformers.add(new StartDateTimePlaceholder(jobDetailsRecord));
		transformers.add(new StripePaymentLinkPlaceholder());

		return transformers;
	}

	/**
	 * Each call builds a new set, so chains from different calls share no transformer objects.
	 */
	public NameTransformerChain createChain(Context context, JobDetailsRecord jobDetails, CompanyInfoRecord companyInfoRecord, UserInfo userInfo)
	{
		return new NameTransformerChain(createTransformers(context, jobDetails, companyInfoRecord, userInfo));
	}
}
