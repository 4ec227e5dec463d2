#!/usr/bin/perl
# Rewrites, in place, the res/ folder of a freshly unpacked AAR so that Debian's aapt 1 accepts it:
#  <id name="x"/>                      -> <item type="id" name="x"/>
#  <macro name="m">v</macro>, @macro/m -> v inlined at every use, the macro dropped
#  <attr name="android:x" format=".."/> in a declare-styleable -> format dropped ("already defined")
#  @id/x in layouts and other non-values files -> @+id/x (forward references)
#  <dimen name="x">30%</dimen>         -> <item type="dimen" format="fraction" name="x">30%</item>
#  --max-api=N: <type>-...-vNN folders with NN > N are deleted
#  --fw-attrs=FILE: <attr name="android:x"/> in a declare-styleable is dropped when the framework lacks x
# Usage: aapt1-compat.pl --max-api=N --fw-attrs=FILE RES_DIR
use strict; use warnings; use File::Find; use File::Path qw(rmtree);
my ($max, $fwfile, $res);
for (@ARGV) { if (/^--max-api=(\d+)$/) { $max = $1 } elsif (/^--fw-attrs=(.*)$/) { $fwfile = $1 } else { $res = $_ } }
die "usage: $0 --max-api=N --fw-attrs=FILE RES_DIR\n" unless defined $res && -d $res;
my %fw; if ($fwfile) { open my $f, '<', $fwfile or die "$fwfile: $!"; while (<$f>) { chomp; $fw{$_} = 1 } }

opendir my $dh, $res or die; my @dirs = grep { !/^\./ && -d "$res/$_" } readdir $dh; closedir $dh;
for my $d (@dirs) { if (defined $max && $d =~ /-v(\d+)(?:-|$)/ && $1 > $max) { rmtree("$res/$d") } }

my @files; find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
my %macro;
for my $f (grep { m{/values[^/]*/} } @files) {
  my $s = slurp($f);
  while ($s =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { $macro{$1} = $2 }
}
for my $f (@files) {
  my $s = slurp($f); my $o = $s;
  my $values = $f =~ m{/values[^/]*/};
  if ($values) {
    $s =~ s/<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*//gs;
    $s =~ s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    $s =~ s/<id\s+name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
    $s =~ s/<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    $s =~ s{(<declare-styleable\b.*?</declare-styleable>)}{styleable($1)}gse;
  } else {
    $s =~ s/"\@id\//"\@+id\//g;
  }
  $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge for 1 .. 3;
  spew($f, $s) if $s ne $o;
}

sub styleable {
  my $b = shift;
  $b =~ s{(<attr\b[^>]*>)}{my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge;
  if (%fw) { $b =~ s/\s*<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/$fw{$1} ? $& : ''/ge; }
  return $b;
}
sub slurp { open my $f, '<:raw', $_[0] or die "$_[0]: $!"; local $/; my $s = <$f>; close $f; $s }
sub spew { open my $f, '>:raw', $_[0] or die "$_[0]: $!"; print $f $_[1]; close $f }
