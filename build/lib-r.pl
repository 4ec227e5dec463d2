#!/usr/bin/perl
# Writes <package>/R.java for each library (unpacked AAR with a non-empty R.txt), the way AGP does:
# only the symbols of the library's own R.txt, with the values that aapt gave the app (APP_R_TXT).
# A library styleable attr android:X that the app's table lacks (aapt 1 links against an older
# framework: core's ColorStateListItem android:lStar) is put back from the library's own R.txt:
# its framework id goes into the array in ascending order and the indices are renumbered.
# Usage: lib-r.pl APP_R_TXT OUT_DIR AAR_DIR...
use strict; use warnings;
my ($apprtxt, $out, @aars) = @ARGV;
my (%val, %arr);                              # "type name" -> value; styleable -> [ids]
read_rtxt($apprtxt, \%val, \%arr);
my %libs;                                     # package -> [R.txt lines]
for my $d (@aars) {
  my $r = "$d/R.txt"; next unless -s $r;
  open my $m, '<', "$d/AndroidManifest.xml" or next; my $mf = do { local $/; <$m> }; close $m;
  my ($pkg) = $mf =~ /package="([^"]+)"/ or next;
  open my $f, '<', $r or die; push @{$libs{$pkg}}, <$f>; close $f;
}
# Put back framework attrs that a library styleable has and the app's table lacks.
for my $pkg (sort keys %libs) {
  my (%larr, %lidx);
  for (@{$libs{$pkg}}) {
    if (/^int\[\] styleable (\S+) \{\s*(.*?)\s*\}/) { $larr{$1} = [map { hex } split /\s*,\s*/, $2] }
    elsif (/^int styleable (\S+) (\d+)/) { $lidx{$1} = $2 }
  }
  for my $sym (sort keys %lidx) {
    next if exists $val{"styleable $sym"};
    my ($s) = grep { exists $arr{$_} && index($sym, "${_}_android_") == 0 } keys %larr or next;
    my $id = $larr{$s}[$lidx{$sym}];
    next unless defined $id && ($id >> 24) == 1;
    my @old = @{$arr{$s}};
    my %name_of; for my $k (keys %val) { next unless $k =~ /^styleable (\Q$s\E_\S+)$/; $name_of{$1} = $old[$val{$k}] }
    my @new = sort { $a <=> $b } (@old, $id);
    my %pos; @pos{@new} = 0 .. $#new;
    $val{"styleable $_"} = $pos{$name_of{$_}} for keys %name_of;
    $val{"styleable $sym"} = $pos{$id};
    $arr{$s} = \@new;
  }
}
my ($n, $missing) = (0, 0);
for my $pkg (sort keys %libs) {
  my (%cls, %seen, $skip);
  for (@{$libs{$pkg}}) {
    my ($t, $type, $name) = /^(int\[\]|int) (\S+) (\S+)/ or next;
    next if $seen{"$t $type $name"}++;
    if ($t eq 'int[]') {
      unless (exists $arr{$name}) { $skip++; next }
      $cls{$type} .= "    public static final int[] $name = { " . join(', ', map { sprintf '0x%08x', $_ } @{$arr{$name}}) . " };\n";
    } else {
      unless (exists $val{"$type $name"}) { $skip++; next }
      my $v = $val{"$type $name"};
      $cls{$type} .= "    public static final int $name = " . ($type eq 'styleable' ? $v : sprintf('0x%08x', $v)) . ";\n";
    }
  }
  warn "lib-r: $pkg: $skip symbols not in the table\n" if $skip;
  (my $dir = "$out/$pkg") =~ s/\./\//g;
  system('mkdir', '-p', $dir);
  open my $o, '>', "$dir/R.java" or die;
  print $o "/* Written by build/lib-r.pl from the library's R.txt with the app's values. */\npackage $pkg;\n\npublic final class R {\n";
  print $o "  public static final class $_ {\n$cls{$_}  }\n" for sort keys %cls;
  print $o "}\n"; close $o; $n++;
}
print "lib-r: wrote R for $n library packages\n";

sub read_rtxt {
  my ($file, $val, $arr) = @_;
  open my $f, '<', $file or die "$file: $!";
  while (<$f>) {
    if (/^int\[\] styleable (\S+) \{\s*(.*?)\s*\}/) { $arr->{$1} = [map { hex } grep { length } split /\s*,\s*/, $2] }
    elsif (/^int (\S+) (\S+) (\S+)/) { $val->{"$1 $2"} = $1 eq 'styleable' ? $3 : hex $3 }
  }
  close $f;
}
